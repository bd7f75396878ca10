// Stand-in for the ad network SDK's ad info (obfuscated f.a.d.b.b): the placement and revenue of a shown ad.
package f.a.d.b;

public class b {
  private final String placementId;
  private final String format;

  public b(String placementId, String format) {
    this.placementId = placementId;
    this.format = format;
  }

  /** Ad unit (placement) id. */
  public String C() {
    return placementId;
  }

  /** Ad format. */
  public String B() {
    return format;
  }

  /** Currency. */
  public String i() {
    return "USD";
  }

  /** Publisher revenue of this impression. */
  public double t() {
    return 0.000015;
  }

  /** Network name. */
  public String o() {
    return "standin";
  }

  /** Network placement id. */
  public String p() {
    return placementId + "_network";
  }

  /** Ad group priority. */
  public int f() {
    return 1;
  }

  /** Precision. */
  public String m() {
    return "exact";
  }

  /** Ad group id. */
  public int e() {
    return 1;
  }

  /** Show id. */
  public String z() {
    return placementId + "_" + System.currentTimeMillis();
  }

  /** Segment id. */
  public int y() {
    return 0;
  }
}
