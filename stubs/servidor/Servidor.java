// Stand-in for the server's servlets: answers the applets' POST (informe=informe) with one serialized object
// made from a properties file: /etiqueta a LineaEtiqueta, /informe a JasperPrint of stubs/informe.jrxml.
// java -cp ... servidor.Servidor <port> <properties file>
package servidor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import com.sun.net.httpserver.HttpServer;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperReport;
import rallelor.applets.LineaEtiqueta;

public class Servidor {
    private static HttpServer servidor;

    public static void main(String[] args) throws Exception {
        Properties datos = new Properties();
        datos.load(new FileInputStream(args[1]));
        JasperReport informe = JasperCompileManager.compileReport("stubs/informe.jrxml");
        servidor = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        responde("/etiqueta", () -> etiqueta(datos));
        responde("/informe", () -> JasperFillManager.fillReport(informe,
                new HashMap<String, Object>((Map) datos), new JREmptyDataSource()));
        servidor.start();
    }

    private static void responde(String ruta, Callable<Object> objeto) {
        servidor.createContext(ruta, peticion -> {
            peticion.getRequestBody().readAllBytes();
            try {
                Object respuesta = objeto.call();
                peticion.sendResponseHeaders(200, 0);
                try (ObjectOutputStream salida = new ObjectOutputStream(peticion.getResponseBody())) {
                    salida.writeObject(respuesta);
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
    }

    //LineaEtiqueta solo tiene getters: sus campos se rellenan por nombre
    private static LineaEtiqueta etiqueta(Properties datos) throws Exception {
        LineaEtiqueta linea = new LineaEtiqueta();
        for (Field campo : LineaEtiqueta.class.getDeclaredFields()) {
            String valor = datos.getProperty(campo.getName());
            campo.setAccessible(true);
            campo.set(linea, campo.getName().equals("motivo") ? String.format("%-131s", valor) : valor);
        }
        return linea;
    }
}
