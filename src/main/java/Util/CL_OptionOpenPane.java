package Util;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class CL_OptionOpenPane
{
    public static File showOpenDialogFileWithFilters(JFrame parent, JFileChooser fc, ArrayList<CL_Filter> alFilters, String sTitle, String sApproveText, File fileSelected)
    {
        return showDialogFileWithFilters(JFileChooser.OPEN_DIALOG, parent, fc, alFilters, sTitle, sApproveText, fileSelected);
    }
    /**
     * Returns the chosen file, or null when the dialog is cancelled or closed. The dialog type is
     * set before the approve text, since setting the type clears that text.
     */
    static File showDialogFileWithFilters(int iDialogType, JFrame parent, JFileChooser fc, ArrayList<CL_Filter> alFilters, String sTitle, String sApproveText, File fileSelected)
    {
        fc.setDialogType            (iDialogType);
        fc.setDialogTitle           (sTitle);
        fc.setApproveButtonText     (sApproveText);
        fc.setAcceptAllFileFilterUsed(false);
        for (CL_Filter filter : alFilters)
        {
            fc.addChoosableFileFilter(filter);
        }
        fc.setFileFilter            (alFilters.get(0));
        fc.setSelectedFile          (fileSelected);
        if (fc.showDialog(parent, null) == JFileChooser.APPROVE_OPTION)
        {
            return fc.getSelectedFile();
        }
        return null;
    }
}
