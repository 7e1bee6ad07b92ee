// Stand-in for the browser's JavaScript bridge: the page's window is the AWT window that holds the applet.
// There is no script engine: "self.close();" closes that window, any other script throws.
package netscape.javascript;

import java.applet.Applet;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class JSObject {
    private final Window ventana;

    private JSObject(Window ventana) {
        this.ventana = ventana;
    }

    public static JSObject getWindow(Applet applet) {
        return new JSObject(SwingUtilities.getWindowAncestor(applet));
    }

    public Object eval(String script) {
        if (!script.equals("self.close();")) {
            throw new UnsupportedOperationException("no script engine: " + script);
        }
        ventana.dispose();
        return null;
    }
}
