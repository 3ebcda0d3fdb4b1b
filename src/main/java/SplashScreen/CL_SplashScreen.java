/*
 * A window titled with the product name. Once an image has been loaded, it paints that image at
 * the top-left corner, then writes the product name over it in black.
 */
package SplashScreen;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JFrame;

import Constants.CL_Constants;

public class CL_SplashScreen extends JFrame implements CL_Constants
{
    /** Set by CL_AsyncImageLoader once the image is read; painted over by the product name. */
    Image       m_imageSplash    =   null;

    public CL_SplashScreen()
    {
        super(SOFTWARE);
    }
    public void positionAtCenter(int iWidth, int iHeight)
    {
        setSize                 (iWidth, iHeight);
        // A null component centres the window on the screen.
        setLocationRelativeTo   (null);
    }
    public void paint(Graphics g)
    {
        // The image stays null until the loader sets it, so at first only the name is drawn.
        if (m_imageSplash != null)
        {
            g.drawImage (m_imageSplash, 0, 0, this);
        }
        g.setColor      (Color.BLACK);
        g.setFont       (FONT_ARIAL_BOLD_14);
        // The name sits 20 pixels from the left edge and from the bottom edge.
        g.drawString    (SOFTWARE, 20, getHeight()-20);
    }
}
