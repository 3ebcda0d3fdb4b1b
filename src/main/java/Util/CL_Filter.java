/*
 * A file-chooser filter that shows directories, so the user can browse, and files whose
 * lower-cased extension equals the given one.
 */
package Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class CL_Filter extends FileFilter
{
    private String      m_sExtension;
    private String      m_sDescription;

    public CL_Filter(String sExtension, String sDescription)
    {
        super();
        m_sExtension    =   sExtension;
        m_sDescription  =   sDescription;
    }
    public boolean accept(File file)
    {
        // The extension must be given in lower case; a name without an extension yields null and
        // never matches.
        return file.isDirectory() || m_sExtension.equals(CL_File.getExtension(file));
    }
    public String getDescription()
    {
        return m_sDescription;
    }
}
