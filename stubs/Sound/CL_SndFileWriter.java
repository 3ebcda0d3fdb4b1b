/**
 * Stand-in for a Java Sound writer of AudioFileFormat.Type.SND, which the JDK lacks. An .snd file
 * is the same Sun/NeXT format as .au, so the stream is handed on to Java Sound's AU writer.
 * Registered in META-INF/services/javax.sound.sampled.spi.AudioFileWriter.
 */
package Sound;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.spi.AudioFileWriter;

public class CL_SndFileWriter extends AudioFileWriter
{
    private static final AudioFileFormat.Type[]    TYPES   =   {AudioFileFormat.Type.SND};

    public AudioFileFormat.Type[] getAudioFileTypes()
    {
        return TYPES.clone();
    }
    public AudioFileFormat.Type[] getAudioFileTypes(AudioInputStream stream)
    {
        return getAudioFileTypes();
    }
    /**
     * AudioSystem.write tries the next writer when one throws IllegalArgumentException, so every
     * other type is refused that way.
     */
    private static void checkType(AudioFileFormat.Type fileType)
    {
        if (!AudioFileFormat.Type.SND.equals(fileType))
        {
            throw new IllegalArgumentException("file type not supported: "+fileType);
        }
    }
    public int write(AudioInputStream stream, AudioFileFormat.Type fileType, OutputStream out) throws IOException
    {
        checkType(fileType);
        return AudioSystem.write(stream, AudioFileFormat.Type.AU, out);
    }
    public int write(AudioInputStream stream, AudioFileFormat.Type fileType, File out) throws IOException
    {
        checkType(fileType);
        return AudioSystem.write(stream, AudioFileFormat.Type.AU, out);
    }
}
