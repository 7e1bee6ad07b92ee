/*
 * Applet that fetches a JasperReports JasperPrint from the servlet named by its "servlet"
 * parameter. It shows the report in a JRViewer that fills the centre of the applet. init must run
 * before start so that the Comunicador exists.
 */
package rallelor.applets;

import java.awt.BorderLayout;

import javax.swing.JApplet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class VisorInforme extends JApplet {
    private Comunicador comunicador;
    private JasperPrint informe;
    private String servlet;

    @Override
    public void init(){
        servlet = getParameter("servlet");
        
        comunicador = new Comunicador(servlet);
    }

    public static void main(String args[]) {                                                  
    }

    
    public void start() {
        comunicador.setCodebase(getCodeBase());
        informe = (JasperPrint) comunicador.cargaPanel();
        add(new JRViewer(informe),BorderLayout.CENTER);
    }
}
