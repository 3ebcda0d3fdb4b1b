package Application;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;

/**
 * Test-only start: runs CL_Application.main and answers each file dialog in turn with the next
 * argument's path, or cancels it once the arguments are used up. Prints each file dialog and each
 * message, and closes the message.
 */
public class CL_ApplicationHarness
{
    public static void main(String[] args)
    {
        ArrayDeque<String>      alAnswers   =   new ArrayDeque<String>(Arrays.asList(args));
        Thread                  threadMain  =   Thread.currentThread();
        Toolkit.getDefaultToolkit().addAWTEventListener(event ->
        {
            if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog)
            {
                // A modal dialog posts WINDOW_OPENED before its show() starts waiting; closed
                // before then, show() waits for good. So answer once the main thread waits.
                Timer   timer   =   new Timer(100, null);
                timer.addActionListener(e ->
                {
                    if (threadMain.getState() == Thread.State.WAITING)
                    {
                        timer.stop();
                        answer((JDialog) event.getSource(), alAnswers);
                    }
                });
                timer.start();
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
        CL_Application.main(args);
    }
    private static void answer(JDialog dialog, ArrayDeque<String> alAnswers)
    {
        JFileChooser    fc      =   find(dialog, JFileChooser.class);
        JOptionPane     pane    =   find(dialog, JOptionPane.class);
        if (fc != null)
        {
            System.out.println("dialog: "+fc.getDialogTitle()+" "+fc.getSelectedFile()+" "
                    +Arrays.stream(fc.getChoosableFileFilters()).map(FileFilter::getDescription).toList());
            String      s       =   alAnswers.poll();
            if (s == null)
            {
                fc.cancelSelection();
                return;
            }
            fc.setSelectedFile  (new File(s));
            fc.approveSelection ();
        }
        else if (pane != null)
        {
            System.out.println("message: "+pane.getMessage());
            pane.setValue(JOptionPane.OK_OPTION);
        }
    }
    private static <T> T find(Container container, Class<T> type)
    {
        for (Component component : container.getComponents())
        {
            T   found   =   type.isInstance(component) ? type.cast(component) : component instanceof Container ? find((Container) component, type) : null;
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }
}
