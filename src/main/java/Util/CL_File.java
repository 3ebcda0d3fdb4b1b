package Util;

import java.io.File;

public class CL_File
{
    /**
     * The text after the last dot of the name, in lower case; null when the name has no dot or
     * ends with one.
     */
    public static String getExtension(File file)
    {
        String      sName   =   file.getName();
        int         i       =   sName.lastIndexOf('.');
        if (i < 0 || i == sName.length()-1)
        {
            return null;
        }
        return sName.substring(i+1).toLowerCase();
    }
}
