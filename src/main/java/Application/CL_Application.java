/*
 * Runs a single audio format conversion from the desktop. A splash screen is shown while a
 * background image loader runs, then file dialogs pick an input file and an output file. The pair
 * of extensions chooses the path: MP3 to WAV uses the JLayer Converter, WAV to MP3 passes
 * command-line style options to mp3.Main, and any other pair is rewritten through Java Sound's
 * AudioSystem. The target formats offered depend on the input extension, and the suggested output
 * name reuses the input's name with a new extension. Any exception ends in a message box, and the
 * process then exits. getAudioDataBytes is a separate helper that converts audio held in memory.
 */
package Application;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_File;
import Util.CL_Filter;
import Util.CL_OptionOpenPane;
import Util.CL_OptionSavePane;

import java.awt.Desktop;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import javazoom.jl.converter.Converter;

import mp3.Main;

public class CL_Application
{
    public static String        m_sLang         = "FRA";
    public static String        m_sStyle        = null;
    /**
     * Read once, when the class is initialised, so later changes to the user.dir property are not
     * seen here.
     */
    public static String        DEFAULT_JAR      = System.getProperty("user.dir");


    public CL_Application()
    {
        super();
    }
    /**
     * Runs the whole program on the calling thread and always ends with System.exit(0), even after
     * an error, which also stops the loader thread and the Swing threads.
     */
    public static void main(String[] args)
    {
        CL_AsyncImageLoader                 loader;
        CL_SplashScreen                     f = new CL_SplashScreen();
        f.setUndecorated (true);
        f.positionAtCenter (1,1);
        f.setVisible(true);
        loader  = new CL_AsyncImageLoader (f);
        loader.start();
        // Blocks the main thread for three seconds while the loader runs in the background; an
        // interrupt only prints its stack trace and hides the splash early.
        try{Thread.sleep(3000);} catch (InterruptedException e1) {e1.printStackTrace();}
        f.setVisible(false);
        // Occasionally open the product web page
        Random rn = new Random();
        // nextInt(10) == 0 gives about one run in ten; the desktop and browse checks keep this off
        // platforms that cannot open a browser.
        if  (rn.nextInt(10) == 0 && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
        {
            try
            {
                // A failure to open the browser is printed and otherwise ignored, so startup goes
                // on.
                Desktop.getDesktop().browse(new URI("https://redirections.example/redirections.aspx?SOFTWARE=KA0"));
            } catch (Exception e1) {e1.printStackTrace();}
        }
        rn = null;
        try
        {
            ArrayList   <CL_Filter> alFilters = new ArrayList<CL_Filter>();
            alFilters.add(new CL_Filter ("aiff",    "aiff - Audio AIFF"));
            alFilters.add(new CL_Filter ("au",      "au - Audio AU"));
            alFilters.add(new CL_Filter ("snd",     "snd - Audio SND"));
            alFilters.add(new CL_Filter ("wav",     "wav - Audio WAVE"));
            alFilters.add(new CL_Filter ("mp3",     "mp3 - Audio MP3"));
            // Ask for the input file, up to 3 times, until a supported extension is chosen
            int         iTrys   =   0;
            // The suggested input is audio1.wav in the chooser's default directory; that name
            // already passes the extension test, so the iTrys == 0 clause is what forces at least
            // one dialog.
            File        file1   =   new File (new JFileChooser().getCurrentDirectory()+File.separator+"audio1.wav");
            // Loops while the file is null, has no extension, or has an extension outside the five
            // listed, with at most three dialogs; for example, picking a.txt and then a.mp3 exits
            // with iTrys at 2, and after three tries the loop stops whatever was picked.
            while (iTrys == 0 || (file1 == null && iTrys < 3) || (file1 != null && CL_File.getExtension(file1) == null && iTrys < 3) || (file1 != null && iTrys < 3 && !CL_File.getExtension(file1).equals("mp3") && !CL_File.getExtension(file1).equals("aiff") && !CL_File.getExtension(file1).equals("au") && !CL_File.getExtension(file1).equals("snd") && !CL_File.getExtension(file1).equals("wav")))
            {
                file1   =   CL_OptionOpenPane.showOpenDialogFileWithFilters(
                        null, new JFileChooser(), alFilters, "- Audio 1 (IN) -", "OK", file1);
                iTrys++;
            }
            if (file1 != null)
            {
                // Offer the target formats reachable from the input format
                File        file2   =   null;
                // Target filters leave out the input's own format; an MP3 input can only become
                // WAV, and a WAV input can become any of the other four.
                alFilters   =   new ArrayList<CL_Filter>();
                String sExt1    =   CL_File.getExtension(file1);
                if (sExt1.equals("mp3"))
                {
                    alFilters.add(new CL_Filter (          "wav",  "wav - Audio WAVE"));
                    // The default output swaps everything after the last dot, so C:\music\song.mp3
                    // is suggested as C:\music\song.wav.
                    file2       =   new File(file1.getPath().substring(0, file1.getPath().lastIndexOf("."))+".wav");
                }
                else if (sExt1.equals("wav"))
                {
                    alFilters.add(new CL_Filter (  "aiff",  "aiff - Audio AIFF"));
                    alFilters.add(new CL_Filter (    "au",    "au - Audio AU"));
                    alFilters.add(new CL_Filter ( "snd",   "snd - Audio SND"));
                    alFilters.add(new CL_Filter (   "mp3",  "mp3 - Audio MP3"));
                    // A WAV input defaults to an MP3 output; AIFF, AU and SND inputs below default
                    // to WAV.
                    file2       =   new File(file1.getPath().substring(0, file1.getPath().lastIndexOf("."))+".mp3");
                }
                else if (CL_File.getExtension(file1).equals("aiff"))
                {
                    alFilters.add(new CL_Filter (   "au",    "au - Audio AU"));
                    alFilters.add(new CL_Filter ( "snd",   "snd - Audio SND"));
                    alFilters.add(new CL_Filter ( "wav",   "wav - Audio WAVE"));
                    file2       =   new File(file1.getPath().substring(0, file1.getPath().lastIndexOf("."))+".wav");
                }
                else if (CL_File.getExtension(file1).equals("au"))
                {
                    alFilters.add(new CL_Filter ( "aiff",  "aiff - Audio AIFF"));
                    alFilters.add(new CL_Filter ( "snd",   "snd - Audio SND"));
                    alFilters.add(new CL_Filter ( "wav",   "wav - Audio WAVE"));
                    file2       =   new File(file1.getPath().substring(0, file1.getPath().lastIndexOf("."))+".wav");
                }
                else if (CL_File.getExtension(file1).equals("snd"))
                {
                    alFilters.add(new CL_Filter ( "aiff",  "aiff - Audio AIFF"));
                    alFilters.add(new CL_Filter (   "au",    "au - Audio AU"));
                    alFilters.add(new CL_Filter (  "wav",   "wav - Audio WAVE"));
                    file2       =   new File(file1.getPath().substring(0, file1.getPath().lastIndexOf("."))+".wav");
                }
                // Ask for the output file, up to 3 times, until a supported extension is chosen
                iTrys   =   0;
                // Same retry rule as the input loop: at least one dialog, at most three, and it
                // repeats only while the choice is null or has no supported extension.
                while (iTrys == 0 || (file2 == null && iTrys < 3) || (file2 != null && CL_File.getExtension(file2) == null && iTrys < 3) || (file2 != null && iTrys < 3 && !CL_File.getExtension(file2).equals("mp3") && !CL_File.getExtension(file2).equals("aiff") && !CL_File.getExtension(file2).equals("au") && !CL_File.getExtension(file2).equals("snd") && !CL_File.getExtension(file2).equals("wav")))
                {
                    file2   =   CL_OptionSavePane.showSaveDialogFileWithFilters(
                            null, new JFileChooser(), alFilters, "- Audio 2 -", "OK", file2);
                    iTrys++;
                }
                if (file2 != null)
                {
                    String sExt2    =   CL_File.getExtension(file2);
                    if  (sExt1.equals("mp3") && sExt2.equals("wav"))
                    {
                        Converter c = new Converter();
                        // Decodes the MP3 straight to the output path; the file header is then
                        // read back to show its format.
                        c.convert (file1.getPath(),file2.getPath());

                        AudioFileFormat      audioFormat     =   AudioSystem.getAudioFileFormat (file2);
                        JOptionPane.showMessageDialog(null, file2.getAbsolutePath()+" ["+audioFormat.getFormat().toString()+"]");
                    }
                    else if (sExt1.equals("wav") && sExt2.equals("mp3"))
                    {
                        // Encoder options come first and the input and output paths last; a
                        // nonzero return from run is turned into an IOException.
                        String[] mp3Args    =   new String[]{"--preset", "standard", "-q", "0", "-m", "s", file1.getPath(), file2.getPath()};
                        Main m              =   new Main();
                        JDialog     dialog  =   new JDialog();
                        dialog.setTitle ("ChangeFormatMyAudioFile");
                        dialog.getContentPane().add(new JLabel(" Please wait ..."), java.awt.BorderLayout.CENTER);
                        dialog.setSize (200, 80);
                        dialog.setResizable (false);
                        dialog.setLocationRelativeTo (null);
                        dialog.setVisible (true);
                        // Forces the wait label to paint now, because the encode below runs on
                        // this thread and blocks until it is done.
                        dialog.update(dialog.getGraphics());
                        try
                        {
                            if (m.run(mp3Args) != 0) {throw new IOException("Can't encode "+file2.getAbsolutePath());}
                        }
                        catch(Exception e){dialog.setVisible(false);throw e;}
                        dialog.setVisible (false);
                        JOptionPane.showMessageDialog(null, file2.getAbsolutePath());
                    }
                    else
                    {
                        // Reached for every pair other than MP3 to WAV and WAV to MP3;
                        // AudioSystem.write converts the stream into the chosen container type.
                        AudioInputStream            clip1   =   AudioSystem.getAudioInputStream(file1);
                        if      (sExt2.equals("aiff"))  {AudioSystem.write(clip1, AudioFileFormat.Type.AIFF,    file2);}
                        else if (sExt2.equals("au"  ))  {AudioSystem.write(clip1, AudioFileFormat.Type.AU,      file2);}
                        else if (sExt2.equals("snd" ))  {AudioSystem.write(clip1, AudioFileFormat.Type.SND,     file2);}
                        else if (sExt2.equals("wav" ))  {AudioSystem.write(clip1, AudioFileFormat.Type.WAVE,    file2);}
                        else                            {throw new IllegalArgumentException("No conversion from "+sExt1+" to "+sExt2);}
                        // The format shown is the input stream's format, not one read back from
                        // the written file.
                        JOptionPane.showMessageDialog(null, file2.getAbsolutePath()+" ["+clip1.getFormat().toString()+"]");
                    }
                }
            }   
        }
        catch (Exception e)
        {
            // Catches dialog, decode and encode failures alike; only the exception message is
            // shown.
            JOptionPane.showMessageDialog(null, e.getMessage()); 
        }
        System.exit(0);     
    }
    /**
     * Decodes a complete audio file held in sourceBytes and converts it to audioFormat in two
     * steps, returning the converted sample bytes without any file header.
     */
    public static byte[] getAudioDataBytes(byte[] sourceBytes, javax.sound.sampled.AudioFormat audioFormat)
            throws    javax.sound.sampled.UnsupportedAudioFileException, java.lang.IllegalArgumentException, Exception
    {
        // Null bytes, an empty array or a null target format are rejected before any stream is
        // opened.
        if (sourceBytes == null || (sourceBytes != null && sourceBytes.length == 0) || audioFormat == null)
        {
            throw new IllegalArgumentException("Illegal Argument passed to this method");
        }
        ByteArrayInputStream                bais        =   null;
        ByteArrayOutputStream               baos        =   null;
        AudioInputStream                    sourceAIS   =   null;
        AudioInputStream                    convert1AIS =   null;
        AudioInputStream                    convert2AIS =   null;
        try
        {
            bais                =       new  ByteArrayInputStream (sourceBytes);
            // ByteArrayInputStream supports mark and reset, which AudioSystem needs in order to
            // detect the file type from the stream.
            sourceAIS           =       javax.sound.sampled.AudioSystem.getAudioInputStream (bais);
            AudioFormat         sourceFormat    =   sourceAIS.getFormat();
            // Decode to 16-bit signed PCM first, then convert to the requested format
            AudioFormat         convertFormat   =   new AudioFormat(
                    AudioFormat.Encoding.PCM_SIGNED,
                    sourceFormat.getSampleRate(),
                    16,
                    sourceFormat.getChannels(),
                    sourceFormat.getChannels()*2,
                    sourceFormat.getSampleRate(),false);
            convert1AIS         =       javax.sound.sampled.AudioSystem.getAudioInputStream (convertFormat, sourceAIS);
            // Java Sound throws IllegalArgumentException when either conversion step has no
            // converter installed.
            convert2AIS         =       javax.sound.sampled.AudioSystem.getAudioInputStream (audioFormat, convert1AIS);
            baos                =   new ByteArrayOutputStream ();
            byte[]              buffer      =   new byte [8192];
            // Reads 8192 bytes at a time until read returns -1, so the whole converted stream ends
            // up in memory.
            do
            {
                int     readCount = convert2AIS.read(buffer, 0, buffer.length);
                if (readCount == -1){break;}
                baos.write (buffer, 0, readCount);
            } while(true);
            return baos.toByteArray();
        }
        catch (javax.sound.sampled.UnsupportedAudioFileException uafe)
        {
            throw uafe;
        }
        catch (IOException ioe)
        {
            throw ioe;
        }
        catch (IllegalArgumentException iae)
        {
            throw iae;
        }
        catch (Exception e)
        {
            throw e;
        }
        finally     
        {
            // Closes everything in reverse order of creation and ignores close errors, so one
            // failing close does not skip the others or hide the real exception.
            if (baos != null)
            {
                try{baos.close ();}catch(Exception e){;}
                baos = null;
            }
            if (convert2AIS != null)
            {
                try{convert2AIS.close ();}catch(Exception e){;}
                convert2AIS = null;
            }
            if (convert1AIS != null)
            {
                try{convert1AIS.close ();}catch(Exception e){;}
                convert1AIS = null;
            }
            if (sourceAIS != null)
            {
                try{sourceAIS.close ();}catch(Exception e){;}
                sourceAIS = null;
            }
            if (bais != null)
            {
                try{bais.close ();}catch(Exception e){;}
                bais = null;
            }
        }

    } 
}
