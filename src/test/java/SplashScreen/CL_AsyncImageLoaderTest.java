/*
 * Checks that the loader gives the splash its image and resizes the window to the image's size.
 */
package SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class CL_AsyncImageLoaderTest
{
    @Test
    public void loaderGivesTheSplashItsImageAndSize() throws Exception
    {
        CL_SplashScreen         splash  =   new CL_SplashScreen();
        splash.setUndecorated   (true);
        // Starting at 1 by 1 makes the resize visible in the asserts.
        splash.positionAtCenter (1, 1);
        CL_AsyncImageLoader     loader  =   new CL_AsyncImageLoader(splash);
        loader.start();
        // join waits at most 10 seconds; the asserts then show whether the loader finished its
        // work.
        loader.join(10000);
        assertNotNull(splash.m_imageSplash);
        assertEquals(splash.m_imageSplash.getWidth(null), splash.getWidth());
        assertEquals(splash.m_imageSplash.getHeight(null), splash.getHeight());
        splash.dispose();
    }
}
