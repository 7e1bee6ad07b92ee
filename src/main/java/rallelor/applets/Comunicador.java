/*
 * Fetches one serialized Java object from a servlet over HTTP for the applets in this package.
 * setCodebase must be called first, because it resolves the servlet path into urlservlet;
 * cargaPanel then posts a fixed form body to that URL and deserializes the reply. The connection
 * and both streams live in fields and are reopened on each request.
 */
package rallelor.applets;

import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class Comunicador {
    private String servlet;
    private URL codebase,urlservlet;
    private URLConnection conexion;
    private OutputStreamWriter buffersalida;
    private ObjectInputStream bufferentrada;

    public Comunicador(String servlet) {        
        this.servlet = servlet;
    }

    //Establezco el codebase para la peticion
    public void setCodebase(URL codebase){
        this.codebase = codebase;
        try{
            if (this.codebase.getHost().equals("")){
                this.codebase = new URL("http", "localhost", 8080, servlet);
            }                            
            urlservlet = new URL(this.codebase, servlet);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
    }

    //Metodo que invoca al envio de la peticion al servlet
    public Object cargaPanel() {
        return enviopeticion();
    }

    //Envia informe=informe al servlet y devuelve el objeto serializado que responde,
    //o null si falla la peticion
    private Object enviopeticion() {
        String consulta = "informe=informe";
        Object respuesta = null;
        try{
          this.conexion = urlservlet.openConnection();
          // setDoOutput(true) must come before getOutputStream; for HTTP it makes the request a
          // POST with consulta as its body.
          this.conexion.setDoOutput(true);
          this.buffersalida = new OutputStreamWriter(this.conexion.getOutputStream());
          this.buffersalida.write(consulta);
          this.buffersalida.flush();

          // The ObjectInputStream constructor reads the stream header at once, so a reply that is
          // not Java serialization fails here and the method returns null.
          this.bufferentrada = new ObjectInputStream(this.conexion.getInputStream());

          respuesta = this.bufferentrada.readObject();
        }
        catch(Exception e){
            respuesta = null;
            e.printStackTrace();
        }
        finally{
          try{
            if (this.buffersalida != null) this.buffersalida.close();
            if (this.bufferentrada != null) this.bufferentrada.close();
          }
          catch(Exception e){
            e.printStackTrace();
          }
        }
        return respuesta;
    }
}
