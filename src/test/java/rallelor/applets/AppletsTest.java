package rallelor.applets;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.*;

import javax.swing.*;

import org.junit.*;

import navegador.Navegador;
import net.sf.jasperreports.engine.*;
import net.sf.jasperreports.view.JRViewer;
import servidor.Servidor;

//Needs a display and the label printer's stand-in (stubs/impresora/instala.sh)
public class AppletsTest {
    private static final File TRABAJO = new File("/tmp/etiquetas.prn");
    private static final Properties datos = new Properties();
    /**
     * A cached pool makes a new thread when none is free, so an applet still waiting in a dialog
     * does not hold up the next test's applet.
     */
    private static final ExecutorService hilos = Executors.newCachedThreadPool();

    @BeforeClass
    public static void arrancaServidor() throws Exception {
        // Loaded before the server starts from the same file, so expected values equal what the
        // servlets send.
        datos.load(new FileInputStream("stubs/etiqueta.properties"));
        Servidor.main(new String[] {"8080", "stubs/etiqueta.properties"});
    }

    @Before
    public void borraTrabajo() {
        // Returns false when there is no file, which is ignored.
        TRABAJO.delete();
    }

    //start() may wait in the print dialog, so the applet starts on a thread of its own
    private static Future<?> navegador(String clase, String codebase, String servlet) {
        // The Future completes when Navegador.main returns, after the applet's init and start, and
        // get() rethrows any exception from them as ExecutionException.
        return hilos.submit(() -> { Navegador.main(new String[] {clase, codebase, servlet}); return null; });
    }

    private static JFrame ventana(String clase) {
        // Navegador titles each frame with the applet class name. A disposed frame can still be
        // found here, which the label test uses to check that it is no longer displayable.
        for (Window ventana : Window.getWindows()) {
            if (ventana instanceof JFrame && ((JFrame) ventana).getTitle().equals(clase)) {
                return (JFrame) ventana;
            }
        }
        return null;
    }

    //Presses the print dialog's default button (Print) and returns the job that reaches the printer's file
    private static String imprime() throws Exception {
        // One 30-second deadline covers both the wait for the dialog and the wait for the job.
        long fin = System.currentTimeMillis() + 30000;
        JButton imprimir = null;
        while (imprimir == null) {
            assertTrue("no print dialog", System.currentTimeMillis() < fin);
            Thread.sleep(200);
            for (Window ventana : Window.getWindows()) {
                if (ventana instanceof JDialog && ventana.isShowing()) {
                    // If several dialogs are showing, the last one found wins, and a null default
                    // button keeps the loop going.
                    imprimir = ((JDialog) ventana).getRootPane().getDefaultButton();
                }
            }
        }
        // The click runs on the event thread because Swing components must be used there.
        SwingUtilities.invokeLater(imprimir::doClick);
        while (!TRABAJO.exists()) {
            assertTrue("no job printed", System.currentTimeMillis() < fin);
            Thread.sleep(200);
        }
        return new String(Files.readAllBytes(TRABAJO.toPath()), "UTF-8");
    }

    @Test
    public void visorInformeMuestraElInformeDelServletEnLocalhost8080() throws Exception {
        navegador("rallelor.applets.VisorInforme", "file:/", "informe").get();
        JFrame visor = ventana("rallelor.applets.VisorInforme");
        // The report is read from the viewer's private jasperPrint field.
        Field informe = JRViewer.class.getDeclaredField("jasperPrint");
        informe.setAccessible(true);
        String textos = "";
        // Navegador adds the applet as the frame's first component, and the viewer is the first
        // component of the applet's content pane.
        Object viewer = ((JApplet) visor.getContentPane().getComponent(0)).getContentPane().getComponent(0);
        // Every element on page one is cast to text. The check therefore expects exactly two,
        // matricula then fecha, in that order.
        for (JRPrintElement texto : ((JasperPrint) informe.get(viewer)).getPages().get(0).getElements()) {
            textos += ((JRPrintText) texto).getFullText() + "\n";
        }
        assertEquals(datos.getProperty("matricula") + "\n" + datos.getProperty("fecha") + "\n", textos);
        visor.dispose();
    }

    @Test
    public void imprimeEtiquetaImprimeLaEtiquetaYCierraLaVentana() throws Exception {
        Future<?> etiqueta = navegador("rallelor.applets.ImprimeEtiqueta", "http://localhost:8080/", "etiqueta");
        String trabajo = imprime();
        // The 131 padded characters split into 33 + 33 + 33 + 32, and each piece must appear as a
        // ,N,"…" line.
        String motivo = String.format("%-131s", datos.getProperty("motivo"));
        for (String valor : new String[] {motivo.substring(0, 33),
                motivo.substring(33, 66), motivo.substring(66, 99), motivo.substring(99, 131),
                datos.getProperty("matricula"), datos.getProperty("barcode"), datos.getProperty("fecha")}) {
            assertTrue(valor, trabajo.contains(",N,\"" + valor + "\"\n"));
        }
        // Start returns only after printing, and then the window must already be closed.
        etiqueta.get();
        assertFalse(ventana("rallelor.applets.ImprimeEtiqueta").isDisplayable());
        //Without the servlet's answer there is no label to print
        navegador("rallelor.applets.ImprimeEtiqueta", "http://localhost:8080/", "nada").get();
    }

    @Test
    public void imprimeModeloImprimeElModelo() throws Exception {
        // Not waited on; imprime waits for the job, which must equal modelo exactly.
        navegador("rallelor.applets.ImprimeModelo", "http://localhost:8080/", "etiqueta");
        assertEquals(datos.getProperty("modelo"), imprime());
    }

    @Test
    public void printaMainImprimeMText() throws Exception {
        hilos.submit(() -> Printa.main(null));
        assertEquals(Printa.mText, imprime());
    }

    @Test
    public void printaImprimeUnaPaginaPostScript() throws Exception {
        hilos.submit(Printa::Imprime);
        String trabajo = imprime();
        assertTrue(trabajo.startsWith("%!PS"));
        // Splitting "x\n%%Page: 1\n…" gives two pieces, so length minus one counts the page
        // markers that follow a newline.
        assertEquals(1, trabajo.split("\n%%Page: ").length - 1);
    }
}
