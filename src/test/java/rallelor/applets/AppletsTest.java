package rallelor.applets;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.*;

import javax.swing.*;

import org.junit.*;

import navegador.Navegador;
import net.sf.jasperreports.engine.*;
import net.sf.jasperreports.view.JRViewer;
import servidor.Servidor;

//Needs a display
public class AppletsTest {
    private static final Properties datos = new Properties();
    private static final ExecutorService hilos = Executors.newCachedThreadPool();

    @BeforeClass
    public static void arrancaServidor() throws Exception {
        datos.load(new FileInputStream("stubs/etiqueta.properties"));
        Servidor.main(new String[] {"8080", "stubs/etiqueta.properties"});
    }

    //start() may wait in the print dialog, so the applet starts on a thread of its own
    private static Future<?> navegador(String clase, String codebase, String servlet) {
        return hilos.submit(() -> { Navegador.main(new String[] {clase, codebase, servlet}); return null; });
    }

    private static JFrame ventana(String clase) {
        for (Window ventana : Window.getWindows()) {
            if (ventana instanceof JFrame && ((JFrame) ventana).getTitle().equals(clase)) {
                return (JFrame) ventana;
            }
        }
        return null;
    }

    @Test
    public void visorInformeMuestraElInformeDelServletEnLocalhost8080() throws Exception {
        navegador("rallelor.applets.VisorInforme", "file:/", "informe").get();
        JFrame visor = ventana("rallelor.applets.VisorInforme");
        Field informe = JRViewer.class.getDeclaredField("jasperPrint");
        informe.setAccessible(true);
        String textos = "";
        Object viewer = ((JApplet) visor.getContentPane().getComponent(0)).getContentPane().getComponent(0);
        for (JRPrintElement texto : ((JasperPrint) informe.get(viewer)).getPages().get(0).getElements()) {
            textos += ((JRPrintText) texto).getFullText() + "\n";
        }
        assertEquals(datos.getProperty("matricula") + "\n" + datos.getProperty("fecha") + "\n", textos);
        visor.dispose();
    }

    @Test
    public void cargaPanelDevuelveNullSiElServletNoResponde() throws Exception {
        Comunicador comunicador = new Comunicador("nada");
        comunicador.setCodebase(new URL("http://localhost:8080/"));
        assertNull(comunicador.cargaPanel());
    }
}
