/*
 * Defines two fixed integer codes and an array listing both.
 */
package app.executor;

public final class OnCompleteListener {

  //***********************************************************************************************
  //  Constants
  //***********************************************************************************************

  public static final int source = 2;

  /**
   * Value 1 sorts below source's 2.
   */
  public static final int executor = 1;

  /**
   * Lists executor first, giving the array {1, 2}.
   */
  public static final int[] ToStringHelper = new int[] {executor, source};

}
