// Stand-in for the ad network SDK's ad error (obfuscated f.a.d.b.p): code, message and platform details.
package f.a.d.b;

public class p {
  private final String code;
  private final String message;

  public p(String code, String message) {
    this.code = code;
    this.message = message;
  }

  /** Code. */
  public String a() {
    return code;
  }

  /** Message. */
  public String b() {
    return message;
  }

  /** Full error info. */
  public String c() {
    return "code=" + code + ", message=" + message;
  }

  /** Platform code. */
  public String d() {
    return code;
  }

  /** Platform message. */
  public String e() {
    return message;
  }
}
