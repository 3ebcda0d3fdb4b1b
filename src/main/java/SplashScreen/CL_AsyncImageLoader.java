/*
 * Reads splash.png from beside this class on its own thread. It then hands the image to the
 * splash, resizes and centres the splash to the image, and repaints it. A read failure is only
 * printed.
 */
package SplashScreen;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CL_AsyncImageLoader extends Thread
{
    private CL_SplashScreen     m_splash;

    public CL_AsyncImageLoader(CL_SplashScreen splash)
    {
        super();
        m_splash    =   splash;
    }
    public void run()
    {
        try
        {
            BufferedImage   image   =   ImageIO.read(CL_AsyncImageLoader.class.getResource("splash.png"));
            // The image is stored before the resize and repaint, so the repaint draws it.
            m_splash.m_imageSplash  =   image;
            m_splash.positionAtCenter   (image.getWidth(), image.getHeight());
            m_splash.repaint();
        }
        catch (IOException e) {e.printStackTrace();}
    }
}
