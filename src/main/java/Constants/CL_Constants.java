/*
 * Holds constants shared across the program: a version string and a display name built from it, a
 * set of Font objects in fixed styles and sizes, and SimpleDateFormat patterns. All members of an
 * interface are implicitly public, static and final, so any class can read them directly or by
 * implementing the interface. The Font and DateFormat objects are created once, when the interface
 * is initialised, and are shared by every user.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants
{
    public final String VERSION                                     =   "2024.6.15";
    /**
     * Both parts are compile-time constants, so the joined string is inlined into the classes that
     * read it; after changing VERSION, those classes need recompiling too.
     */
    public final String SOFTWARE                                    =   "ExampleVendor ChangeFormatMyAudioFile v"+VERSION;
    /**
     * If the named font is not installed, AWT falls back to a default logical font while keeping
     * the style and size.
     */
    public static final Font        FONT_ARIAL_PLAIN_11  =   new Font("Arial Unicode MS",         Font.PLAIN,11);
    public static final Font        FONT_ARIAL_PLAIN_12  =   new Font("Arial Unicode MS",         Font.PLAIN,12);
    public static final Font        FONT_ARIAL_PLAIN_14  =   new Font("Arial Unicode MS",         Font.PLAIN,14);
    public static final Font        FONT_ARIAL_PLAIN_16  =   new Font("Arial Unicode MS",         Font.PLAIN,16);
    public static final Font        FONT_ARIAL_BOLD_11   =   new Font("Arial Unicode MS",         Font.BOLD,11);
    public static final Font        FONT_ARIAL_BOLD_12   =   new Font("Arial Unicode MS",         Font.BOLD,12);
    public static final Font        FONT_ARIAL_BOLD_14   =   new Font("Arial Unicode MS",         Font.BOLD,14);
    public static final Font        FONT_ARIAL_BOLD_16   =   new Font("Arial Unicode MS",         Font.BOLD,16);
    public static final Font        FONT_ARIAL_BOLD_18   =   new Font("Arial Unicode MS",         Font.BOLD,18);
    public static final Font        FONT_ARIAL_BOLD_20   =   new Font("Arial Unicode MS",         Font.BOLD,20);
    public static final Font        FONT_ARIAL_BOLD_24   =   new Font("Arial Unicode MS",         Font.BOLD,24);
    public static final Font        FONT_COURIER_PLAIN_12=   new Font("Courier",                  Font.PLAIN,12);
    /**
     * SimpleDateFormat is not thread-safe, so these shared instances need outside synchronisation
     * if several threads format or parse with them at once.
     */
    public static final DateFormat DATEFORMATHHmm                   =   new SimpleDateFormat   ("HH:mm");
    public static final DateFormat DATEFORMATHHmmss                 =   new SimpleDateFormat   ("HH:mm:ss");
    public static final DateFormat DATEFORMATyyyy                   =   new SimpleDateFormat   ("yyyy");
    public static final DateFormat DATEFORMATMMyyyy                 =   new SimpleDateFormat   ("MMyyyy");
    public static final DateFormat DATEFORMATyyyyMMdd               =   new SimpleDateFormat   ("yyyyMMdd");
    /**
     * Puts the day before the month, unlike DATEFORMATyyyyMMdd; the two orders are easy to mix up
     * when parsing.
     */
    public static final DateFormat DATEFORMATyyyyddMM               =   new SimpleDateFormat   ("yyyyddMM");
    public static final DateFormat DATEFORMATMMddyyyy               =   new SimpleDateFormat   ("MM/dd/yyyy");
    public static final DateFormat DATEFORMATddMMyyyy               =   new SimpleDateFormat   ("dd/MM/yyyy");
    public static final DateFormat DATEFORMATMMddyyyyHHmm           =   new SimpleDateFormat   ("MM/dd/yyyy HH:mm");
    public static final DateFormat DATEFORMATddMMyyyyHHmm           =   new SimpleDateFormat   ("dd/MM/yyyy HH:mm");
    public static final DateFormat DATEFORMATMMddyyyyHHmmss         =   new SimpleDateFormat   ("MM/dd/yyyy HH:mm:ss");
    public static final DateFormat DATEFORMATddMMyyyyHHmmss         =   new SimpleDateFormat   ("dd/MM/yyyy HH:mm:ss");
    public static final DateFormat DATEFORMATyyyyMMddHHmm           =   new SimpleDateFormat   ("yyyyMMddHHmm");
    public static final DateFormat DATEFORMATyyyyddMMHHmm           =   new SimpleDateFormat   ("yyyyddMMHHmm");
    public static final DateFormat DATEFORMATyyyyMMddHHmmss         =   new SimpleDateFormat   ("yyyyMMddHHmmss");
    public static final DateFormat DATEFORMATyyyyddMMHHmmss         =   new SimpleDateFormat   ("yyyyddMMHHmmss");
}
