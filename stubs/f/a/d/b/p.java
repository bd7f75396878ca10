// Stand-in for the ad network SDK's ad error (obfuscated f.a.d.b.p): code, message and platform details.
// The stand-in ads report failures without one (null); only what the adapters read is declared.
package f.a.d.b;

public abstract class p {
  /** Code. */
  public abstract String a();

  /** Message. */
  public abstract String b();

  /** Full error info. */
  public abstract String c();

  /** Platform code. */
  public abstract String d();

  /** Platform message. */
  public abstract String e();
}
