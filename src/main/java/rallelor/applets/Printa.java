/*
 * Printing helpers that share one static string, mText. Imprime2 sends mText's bytes straight to a
 * printer chosen in a print-service dialog, with no rendering. Imprime instead prints it through
 * Java 2D, with this class as the Printable that draws the page. Both methods read mText at call
 * time, so callers set it first.
 */
package rallelor.applets;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.AttributedString;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

public class Printa
    implements Printable {

   /**
    * Initial text, printed as it is when Imprime2 runs before anything assigns mText, as main
    * does.
    */
   public static String mText = "\n" +
"FR\"TAXI\""+"\n" +                        
"A181,118,0,1,1,1,N,\"organismo\"\n" +
"A284,154,0,4,1,1,N,\"crm\""+"\n" +
"A156,207,0,5,1,1,N,\"afds\""+"\n" +
"A392,207,0,5,1,1,N,\"dfsad\""+"\n" +
"A24,353,0,2,1,1,N,\"fasdfa\""+"\n" +
"A286,461,0,3,1,1,N,\"fasd\""+"\n" +
"A177,516,0,1,1,1,N,\"fsdaf\""+"\n" +
"A339,570,0,3,1,1,N,\"fsdaaa\""+"\n" +
"A177,623,0,3,1,1,N,\"fdfsa\""+"\n" +
"A229,678,0,3,1,1,N,\"asdf\"" +"\n" +
"A240,733,0,3,1,1,N,\"fsadfasd\""+"\n" +
"P01";
   
    private static AttributedString mStyledText = new AttributedString(mText);


    public static String getMText() {
        return mText;
    }
    
    
    // Envia mText en bruto a la impresora elegida en el dialogo
    public static void Imprime2(){

        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        // getBytes uses the platform default charset, so any non-ASCII field values are encoded
        // with it.
        Doc myDoc = new SimpleDoc(mText.getBytes(), flavor, null);
        PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();

        // Only services that accept this byte flavor are offered in the dialog.
        PrintService[] services = PrintServiceLookup.lookupPrintServices(flavor, aset);

        PrintService service = ServiceUI.printDialog(null, 0, 0,
                                                 services, null, flavor, aset);
        // The service is null when the user cancels the dialog; in that case nothing is printed.
        if (service != null) {
            DocPrintJob job = service.createPrintJob();



             try {
            job.print(myDoc, aset);
            
        } catch (PrintException pe) {
            // Printer failures reach the caller as an unchecked RuntimeException.
            throw new RuntimeException(pe);
        }
           

        }

    }

   public static void Imprime() {

       mStyledText = new AttributedString(mText);

       PrinterJob printerJob = PrinterJob.getPrinterJob();
       Book book = new Book ();
       // The Book holds a single page with the default PageFormat, so print is asked only for page
       // 0.
       book.append (new Printa(), new PageFormat());
       printerJob.setPageable(book);

       // This returns false when the user cancels the dialog.
       boolean doPrint = printerJob.printDialog();
       if(doPrint) {
           try {
               printerJob.print();
           } catch (PrinterException exception) {
               System.err.println("Printing error: "+exception);
           }

       }
       

    }

    public static void main(String args[]) {
        Imprime2();
    }

    public int print(Graphics g, PageFormat format, int pageIndex) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.translate(format.getImageableX(), format.getImageableY());
        // drawString does not break on newlines, so all of mText is drawn as one line at the
        // top-left of the printable area. It is shifted down by the font ascent so that the glyphs
        // clear the top edge.
        g2d.drawString(mText, 0, g2d.getFontMetrics().getAscent());


        return Printable.PAGE_EXISTS;
    }
}
