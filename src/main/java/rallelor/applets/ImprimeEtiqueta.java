/*
 * Applet that fetches one LineaEtiqueta from the servlet named by its "servlet" parameter and
 * prints it as a label. start builds raw printer text from the record's fields and stores it in
 * the static Printa.mText, which Printa.Imprime2 reads. It then asks the page to close its window.
 * init must run first so that the Comunicador exists.
 */
package rallelor.applets;

import java.applet.Applet;

import netscape.javascript.JSObject;

public class ImprimeEtiqueta extends Applet {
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
        // With no record, nothing is printed and the window stays open.
        if (veri == null) return;

         // One command per line, with each field value in double quotes; the bytes go to the
         // printer unchanged, so the line layout must stay as written.
         String texto = "\n" +
            "FR\"TAXI\""+"\n" +
            "q448"+"\n" +
            "Q812,24+0"+"\n" +
            "S3"+"\n" +
            "D8"+"\n" +

            "ZT"+"\n" +
            "TTh:m"+"\n" +
            "TDy2.mn.dd" +"\n"+

            "A158,105,0,b,1,1,N,\""+veri.getMatricula()+"\"\n" +
            "A154,151,0,b,1,1,N,\""+veri.getLicencia()+"\"\n" +
            "A175,221,0,c,1,1,N,\""+veri.getOrganismo()+"\"\n" +
            "A132,261,0,b,1,1,N,\""+veri.getCrm()+"\"\n" +
            "A160,310,0,b,1,1,N,\""+veri.getFavorable()+"\"\n" +
            "A402,308,0,b,1,1,N,\""+veri.getDesfavorable()+"\"\n" +
            "A24,380,0,c,1,1,N,\""+veri.getMotivo().substring(0, 33)+"\"\n" +
            "A24,404,0,c,1,1,N,\""+veri.getMotivo().substring(33, 66)+"\"\n" +
            "A22,430,0,c,1,1,N,\""+veri.getMotivo().substring(66, 99)+"\"\n" +
            "A22,457,0,c,1,1,N,\""+veri.getMotivo().substring(99, 131)+"\"\n" +
            "A45,536,0,f,1,1,N,\""+veri.getPrecito1()+"\"\n"+
            "A45,560,0,f,1,1,N,\""+veri.getPrecito2()+"\"\n"+
            "A45,585,0,f,1,1,N,\""+veri.getPrecito3()+"\"\n" +
            "A45,611,0,f,1,1,N,\""+veri.getPrecito4()+"\"\n"+
            "A45,635,0,f,1,1,N,\""+veri.getPrecito5()+"\"\n"+
            "A45,660,0,f,1,1,N,\""+veri.getPrecito6()+"\"\n"+
            "A45,684,0,f,1,1,N,\""+veri.getPrecito7()+"\"\n" +
            "A45,711,0,f,1,1,N,\""+veri.getPrecito8()+"\"\n"+

            "A266,581,0,f,1,1,N,\""+veri.getPrecito9()+"\"\n"+
            "A266,605,0,f,1,1,N,\""+veri.getPrecito10()+"\"\n" +
            "A266,629,0,f,1,1,N,\""+veri.getPrecito11()+"\"\n"+
            "A266,652,0,f,1,1,N,\""+veri.getPrecito12()+"\"\n"+
            "A266,678,0,f,1,1,N,\""+veri.getPrecito13()+"\"\n"+
            
            "B18,12,0,1E,6,6,65,N,\""+veri.getBarcode()+"\"\n" +
            "A138,763,0,3,1,1,N,\""+veri.getFecha()+"\"\n"+

            "P01\n";

        // mText must be assigned before Imprime2, which reads the static field instead of taking
        // an argument.
        Printa.mText = texto;
        Printa.Imprime2();
        // Reached only once Imprime2 returns, whether the user printed or cancelled the dialog; a
        // RuntimeException from Imprime2 skips the close.
        JSObject win = JSObject.getWindow(this);
        win.eval("self.close();");
   }

}
