/*
 * Applet that fetches a LineaEtiqueta from its configured servlet and prints its getModelo text
 * unchanged as raw printer data through Printa.Imprime2. It then closes its browser window.
 */
package rallelor.applets;

import java.applet.Applet;

import netscape.javascript.JSObject;

public class ImprimeModelo extends Applet {
    private Comunicador comunicador;
    private LineaEtiqueta veri;
    private String servlet;
    @Override
    public void init() {
        servlet = getParameter("servlet");

        comunicador = new Comunicador(servlet);

    }

    public static void main(String args[]) {
    }

   public void start() {
        comunicador.setCodebase(getCodeBase());
        veri = (LineaEtiqueta) comunicador.cargaPanel();
        if (veri == null) return;

        // This must be set before Imprime2, which reads it.
        Printa.mText = veri.getModelo();
        Printa.Imprime2();
        JSObject win = JSObject.getWindow(this);
        win.eval("self.close();");
   }

}
