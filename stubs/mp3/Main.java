/**
 * Stand-in for the LAME encoder's Java port (mp3.Main), which no package registry serves under this
 * name. It hands the LAME command line on to the same encoder in jump3r (de.sciss.jump3r.Main).
 */
package mp3;

import java.io.IOException;

public class Main
{
    public int run(String[] args) throws IOException
    {
        return new de.sciss.jump3r.Main().run(args);
    }
}
