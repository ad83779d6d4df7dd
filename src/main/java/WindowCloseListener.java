/*
 * Window listener that prints a fixed line when a window closes.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {

    @Override
    public void windowClosing(WindowEvent e) {
        System.out.println("kjkjkjk");
    }
}
