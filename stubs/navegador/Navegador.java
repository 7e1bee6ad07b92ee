// Stand-in for the browser's Java plug-in: starts one applet as its applet tag would, in a window of its own.
// java --limit-modules java.se,jdk.httpserver -cp ... navegador.Navegador <applet class> <codebase URL> <servlet>
package navegador;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

public class Navegador {

    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        URL base = new URL(args[1]);
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            public URL getCodeBase() { return base; }
            public String getParameter(String nombre) { return nombre.equals("servlet") ? args[2] : null; }
            // Null here, unlike the browser plug-in, which gives the page's applet context.
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int ancho, int alto) { }
        });
        JFrame ventana = new JFrame(args[0]);
        ventana.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        ventana.add(applet);
        ventana.setSize(800, 600);
        ventana.setVisible(true);
        applet.init();
        applet.start();
        ventana.validate();
    }
}
