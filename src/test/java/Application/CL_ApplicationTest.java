/*
 * End-to-end tests that run the converter through CL_ApplicationHarness in a child JVM. File paths
 * are passed as answers to each file dialog in turn, and the tests check the printed dialog and
 * message lines and the files written. The input audio is a generated WAV tone in a temporary
 * folder that JUnit creates for each test and deletes afterwards. getAudioDataBytes is also called
 * directly.
 */
package Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CL_ApplicationTest
{
    /**
     * 22050 frames at 44100 Hz make half a second.
     */
    private static final int        FRAMES  =   22050;
    /**
     * The filters expected in the output dialog for a WAV input: every target except WAV itself.
     */
    private static final String     TARGETS =   "[aiff - Audio AIFF, au - Audio AU, snd - Audio SND, mp3 - Audio MP3]";

    @Rule
    public TemporaryFolder          m_folder    =   new TemporaryFolder();

    /** Runs the program in a child JVM, as a user would, and returns what the harness printed. */
    private String run(File... files) throws Exception
    {
        // Uses the test's own Java binary and class path, so both the harness and the program
        // classes are found.
        ArrayList<String>   alCommand   =   new ArrayList<String>(Arrays.asList(System.getProperty("java.home")+"/bin/java",
                "-cp", System.getProperty("java.class.path"), CL_ApplicationHarness.class.getName()));
        for (File file : files)
        {
            alCommand.add(file.getPath());
        }
        File        fileOutput  =   m_folder.newFile();
        // Standard error goes into the same file, so stack traces also show up in the returned
        // text.
        Process     process     =   new ProcessBuilder(alCommand).redirectErrorStream(true).redirectOutput(fileOutput).start();
        // waitFor returns false if the child is still running after 120 seconds, which fails the
        // test instead of letting it hang.
        assertTrue(process.waitFor(120, TimeUnit.SECONDS));
        return Files.readString(fileOutput.toPath());
    }
    /** Half a second of a 440 Hz stereo tone, 16-bit at 44100 Hz. */
    private byte[] tone() throws Exception
    {
        // 4 bytes per frame: 2 channels of 16-bit samples.
        byte[]      bytes   =   new byte[FRAMES*4];
        for (int i = 0; i < FRAMES; i++)
        {
            short   sample  =   (short) (8000*Math.sin(2*Math.PI*440*i/44100.0));
            // Little-endian, low byte first, with the same sample in the left and right channels,
            // matching bigEndian false below.
            bytes[i*4]      =   bytes[i*4+2]    =   (byte) sample;
            bytes[i*4+1]    =   bytes[i*4+3]    =   (byte) (sample >> 8);
        }
        AudioFormat             format  =   new AudioFormat(44100, 16, 2, true, false);
        ByteArrayOutputStream   baos    =   new ByteArrayOutputStream();
        // The frame length FRAMES tells the writer how much to read; the result is a complete WAV
        // file in memory.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(bytes), format, FRAMES), AudioFileFormat.Type.WAVE, baos);
        return baos.toByteArray();
    }
    private File toneFile() throws Exception
    {
        File        file    =   new File(m_folder.getRoot(), "tone.wav");
        Files.write(file.toPath(), tone());
        return file;
    }

    @Test
    public void wrongInputExtensionAsksAgainThenWavConvertsToSnd() throws Exception
    {
        File        fileWav =   toneFile();
        File        fileSnd =   new File(m_folder.getRoot(), "tone.snd");
        // Three answers: a .txt input, which is refused so the input dialog appears again, then
        // the WAV, then the .snd output.
        String      s       =   run(new File(m_folder.getRoot(), "notes.txt"), fileWav, fileSnd);
        // The first input dialog proposes audio1.wav in the user's home and lists all five types.
        assertTrue(s, s.contains("dialog: - Audio 1 (IN) - "+new File(System.getProperty("user.home"), "audio1.wav")
                +" [aiff - Audio AIFF, au - Audio AU, snd - Audio SND, wav - Audio WAVE, mp3 - Audio MP3]"));
        // The repeated input dialog preselects the refused file.
        assertTrue(s, s.contains("dialog: - Audio 1 (IN) - "+new File(m_folder.getRoot(), "notes.txt")));
        // The output dialog proposes the input name with .mp3 in the same folder.
        assertTrue(s, s.contains("dialog: - Audio 2 - "+new File(m_folder.getRoot(), "tone.mp3")+" "+TARGETS));
        // The success message is the output path followed by the audio format.
        assertTrue(s, s.contains("message: "+fileSnd.getAbsolutePath()+" [PCM_SIGNED 44100.0 Hz, 16 bit, stereo"));
        // The .snd file holds AU data, and every one of the 22050 frames is kept.
        assertEquals(AudioFileFormat.Type.AU, AudioSystem.getAudioFileFormat(fileSnd).getType());
        assertEquals(FRAMES, AudioSystem.getAudioInputStream(fileSnd).getFrameLength());
    }

    @Test
    public void cancelEndsWithoutMessage() throws Exception
    {
        // With no answers the harness cancels the first dialog, and no message may follow.
        String      s       =   run();
        assertTrue(s, s.contains("dialog: - Audio 1 (IN) -"));
        assertFalse(s, s.contains("message:"));
    }

    @Test
    public void wavToMp3AndBackToWav() throws Exception
    {
        File        fileMp3 =   new File(m_folder.getRoot(), "tone.mp3");
        File        fileWav =   new File(m_folder.getRoot(), "back.wav");
        String      s       =   run(toneFile(), fileMp3);
        assertTrue(s, s.contains("message: "+fileMp3.getAbsolutePath()));
        // The second run decodes the MP3; for an MP3 input the only target offered is WAV,
        // proposed as tone.wav.
        s                   =   run(fileMp3, fileWav);
        assertTrue(s, s.contains("dialog: - Audio 2 - "+new File(m_folder.getRoot(), "tone.wav")+" [wav - Audio WAVE]"));
        assertTrue(s, s.contains("message: "+fileWav.getAbsolutePath()+" [PCM_SIGNED 44100.0 Hz, 16 bit, stereo"));
        AudioFormat format  =   AudioSystem.getAudioFileFormat(fileWav).getFormat();
        assertEquals(2, format.getChannels());
        // A delta of 0 means the sample rate must survive exactly.
        assertEquals(44100, format.getSampleRate(), 0);
    }

    @Test
    public void failedConversionShowsItsMessage() throws Exception
    {
        File        fileText    =   new File(m_folder.getRoot(), "text.wav");
        File        fileAu      =   new File(m_folder.getRoot(), "text.au");
        // A .wav name with text content: the conversion fails with Java Sound's message, and no
        // output file is left.
        Files.writeString(fileText.toPath(), "not audio");
        String      s           =   run(fileText, fileAu);
        assertTrue(s, s.contains("message: File of unsupported format"));
        assertFalse(fileAu.exists());
        // The parent folder does not exist, so encoding fails.
        File        fileMp3     =   new File(m_folder.getRoot(), "missing/tone.mp3");
        s                       =   run(toneFile(), fileMp3);
        assertTrue(s, s.contains("message: Can't encode "+fileMp3.getAbsolutePath()));
        // The success message starts with the bare path, so it must be absent.
        assertFalse(s, s.contains("message: "+fileMp3.getAbsolutePath()));
    }

    @Test
    public void getAudioDataBytesConvertsAndRejectsEmptyInput() throws Exception
    {
        // Stereo 8-bit keeps 2 bytes per frame: 22050 × 2 = 44100 bytes.
        byte[]      bytes   =   CL_Application.getAudioDataBytes(tone(), new AudioFormat(44100, 8, 2, true, false));
        assertEquals(FRAMES*2, bytes.length);
        try
        {
            CL_Application.getAudioDataBytes(new byte[0], new AudioFormat(44100, 8, 2, true, false));
            // Reached only if the empty array was accepted.
            throw new AssertionError("no IllegalArgumentException");
        }
        catch (IllegalArgumentException e) {}
    }
}
