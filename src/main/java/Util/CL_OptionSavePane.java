/*
 * Shows the shared filtered file chooser as a save dialog and returns the chosen file, or null
 * when cancelled; the setup lives in CL_OptionOpenPane.
 */
package Util;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class CL_OptionSavePane
{
    public static File showSaveDialogFileWithFilters(JFrame parent, JFileChooser fc, ArrayList<CL_Filter> alFilters, String sTitle, String sApproveText, File fileSelected)
    {
        return CL_OptionOpenPane.showDialogFileWithFilters(JFileChooser.SAVE_DIALOG, parent, fc, alFilters, sTitle, sApproveText, fileSelected);
    }
}
