/*
 * Checks extension parsing and the file filter built on it.
 */
package Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class CL_FileTest
{
    @Test
    public void extensionIsLowerCaseAfterLastDotOrNull()
    {
        // Only the text after the last dot counts, in lower case.
        assertEquals("mp3", CL_File.getExtension(new File("A.B.MP3")));
        assertNull(CL_File.getExtension(new File("audio")));
        // A trailing dot gives null, just as a missing dot does.
        assertNull(CL_File.getExtension(new File("audio.")));
    }

    @Test
    public void filterAcceptsDirectoriesAndItsExtensionOnly()
    {
        CL_Filter   filter  =   new CL_Filter("wav", "wav - Audio WAVE");
        // The temp directory is accepted because it is a directory, whatever its name.
        assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
        // An upper-case extension matches because getExtension lowers it.
        assertTrue(filter.accept(new File("a.WAV")));
        // Only the last extension counts, so mp3 does not match wav.
        assertFalse(filter.accept(new File("a.wav.mp3")));
    }
}
