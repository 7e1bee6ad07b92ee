/*
 * Holds one label's data as 23 string fields with getters only, and is Serializable so it can
 * travel in an object stream; with no setters or constructor arguments, values get in only by
 * deserialization or by reflection, as the test server does.
 */
package rallelor.applets;

import java.io.Serializable;

//Datos de la etiqueta tal como los envia el servlet
public class LineaEtiqueta implements Serializable {
    /**
     * Field names are the keys: the test server fills each field from the property of the same
     * name and pads motivo to 131 characters, which the test checks as four printed pieces.
     */
    private String matricula, licencia, organismo, crm, favorable, desfavorable, motivo,
        precito1, precito2, precito3, precito4, precito5, precito6, precito7,
        precito8, precito9, precito10, precito11, precito12, precito13, barcode, fecha, modelo;

    public String getMatricula() { return matricula; }
    public String getLicencia() { return licencia; }
    public String getOrganismo() { return organismo; }
    public String getCrm() { return crm; }
    public String getFavorable() { return favorable; }
    public String getDesfavorable() { return desfavorable; }
    public String getMotivo() { return motivo; }
    public String getPrecito1() { return precito1; }
    public String getPrecito2() { return precito2; }
    public String getPrecito3() { return precito3; }
    public String getPrecito4() { return precito4; }
    public String getPrecito5() { return precito5; }
    public String getPrecito6() { return precito6; }
    public String getPrecito7() { return precito7; }
    public String getPrecito8() { return precito8; }
    public String getPrecito9() { return precito9; }
    public String getPrecito10() { return precito10; }
    public String getPrecito11() { return precito11; }
    public String getPrecito12() { return precito12; }
    public String getPrecito13() { return precito13; }
    public String getBarcode() { return barcode; }
    public String getFecha() { return fecha; }
    public String getModelo() { return modelo; }
}
