/*
 * A MIDlet that shows a list of fifteen entries, each with the same icon. Choosing an entry loads
 * a text resource and an image resource numbered by the entry's position and shows them on one
 * shared form. Control runs from startApp, which shows the list, through commandAction, which
 * handles selection, View, Back, Exit and Help, to showForm, which fills the form. The form and
 * its two items are built on the first selection and reused after that, so later selections only
 * replace their text and image.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class raza extends MIDlet implements CommandListener {
	Form mnForm;
	/**
	 * Prefix for resource names; the selected index is appended to it, so index 3 gives "pak3.txt"
	 * and "pak3.png".
	 */
	String defaultFile = "pak";
	String fileName, imgName;
    StringItem content;
    ImageItem imgcontent;
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,Font.SIZE_MEDIUM); 
    private List list; 
    private Command exitCommand,cmBack,cmHelp,view;
    private String[] menuItems;
    private Display display;
    private Alert response, help; 
    String judul, sfile;
    Image head, im;
    Image icon = null;
    int pil;
    /**
     * Set true when this selection built the form and false when it reused it; the shown code only
     * writes this flag.
     */
    boolean ada = true;
    
    public raza()
    {
    	     try
    	      {
    	        // If the image cannot be loaded, icon stays null and the list entries are shown
    	        // without an image.
    	        icon = Image.createImage("/pic.png");
    	      }
    	      catch(Exception ex)
    	      {
    	    	  
			}
    	      
    	      // The icon array must have as many elements as menuItems (fifteen), or the List
    	      // constructor throws IllegalArgumentException.
    	      Image []icons = {icon, icon, icon, icon, icon, icon, icon, icon, icon,
    	    		  icon, icon, icon,icon, icon, icon};
 	         menuItems = new String[]{"OWAISIYA    ", "GHOUSIYA      ", 
    	    		 "RAZWIYA      ", 	"  WALI              ",
    	    		"1000  DAYS        ","SHIFA                ", "SHAFI                      ", "SHIFA UT     ",
    	    		"KHIZRI       ","NOOR          ", "HABEEB     ","Sa Aadat         ",
    	    		"FORGIVE            ", "SOLUTION          ", "Raza Mahi           "};
    	       // With an IMPLICIT list, choosing an entry sends List.SELECT_COMMAND to this
    	       // listener.
    	       list = new List("  Duroods Gift    ", List.IMPLICIT, menuItems, icons);
    	       exitCommand = new Command("Exit", Command.EXIT, 1); 
    	       cmBack = new Command("Back", Command.BACK, 1);
               view = new Command("View", Command.SCREEN, 1) ; 
    	       cmHelp = new Command("Help", Command.BACK, 1);
    	       response = new Alert("Service Return",null, null, AlertType.INFO);
    	       // A FOREVER timeout keeps the alert on screen until the user dismisses it.
    	       response.setTimeout(Alert.FOREVER);

    	      // This is a local variable that hides the field of the same name, so the field head
    	      // is not assigned here.
    	      Image head = null; 

    	      try{
    	       head = Image.createImage("/pic.png");      
    	      }catch(Exception ex){
    	       System.err.println("Msg: " + ex.toString());      
    	      }

    	       list.addCommand(view); 
    	       list.addCommand(exitCommand);
    	       list.addCommand(cmHelp);
    	       list.setCommandListener(this);
    	       // startApp relies on this Display reference to show the list.
    	       display = Display.getDisplay(this); 
    	   	  
            }
                    
       public void startApp() {
           
         display.setCurrent(list); 
       }

       public void pauseApp() { }

       //release references when the MIDlet is destroyed
       public void destroyApp(boolean unconditional) { 
           // Clearing these fields lets the platform reclaim the list and commands after exit.
           list = null;
           exitCommand = null; 
           display = null;
       }

       //Implement commandAction method to handle user action
	public void commandAction(Command command, Displayable displayable) {
		// The implicit list selection and the View command lead to the same action.
		if ((displayable == list && command == List.SELECT_COMMAND) || command == view) {
			// The form and its items are built only once, with the image item placed above the
			// text item.
			if (mnForm == null) {
				ada = true;
				mnForm = new Form("");
				content = new StringItem("", "");

				imgcontent = new ImageItem(null, null, ImageItem.LAYOUT_CENTER,
						null);

				mnForm.append(imgcontent);
				mnForm.append(content);

				mnForm.addCommand(cmBack);
				mnForm.addCommand(exitCommand);
				mnForm.setCommandListener(this);
			} else
				ada = false;

			pil = list.getSelectedIndex();
			// For example, selecting the first entry (index 0) gives "pak0.txt".
			fileName = defaultFile + pil + ".txt";
			imgName = defaultFile + pil + ".png";
			showForm(fileName, imgName, 0);
		}
		
		else if (command == exitCommand) { 
			// Cleanup runs before notifyDestroyed, which tells the platform that the MIDlet has
			// ended.
			destroyApp(true); 
               	   notifyDestroyed(); 
		}
               	   else
               	   if (command == cmBack) { 
               	      Display.getDisplay(this).setCurrent(list); 
               	   }
              else if (command == cmHelp) {  
            	  // If "help.txt" is missing, ReadFileText returns null and the alert shows no
            	  // text.
            	  help = new Alert("Panduan",ReadFileText("help.txt"), null, AlertType.INFO);
            	  help.setTimeout(Alert.FOREVER);
            	  Display.getDisplay(this).setCurrent(help);  
              }
             }
           
        private String ReadFileText(String resource) {

                // A missing resource gives null here; the read below then throws, the exception is
                // caught, and the method returns null.
                InputStream instr = this.getClass().getResourceAsStream(resource);
                try { StringBuffer retval = new StringBuffer();
                      int c = 0;
                      while((c = instr.read()) != -1) { //while not end of stream do. 
                            // Each byte becomes one char, so only single-byte text is shown
                            // correctly.
                            retval.append((char)c);
                     } return retval.toString();
                } catch(Exception e) { System.out.println("Unable to create stream"); }
                finally { try { if (instr != null) instr.close(); } catch(Exception e) { } }
                return null;
        
        }
        
        
/**
 * Returns null and logs the message when the image cannot be created.
 */
private Image getPicture( String url )
        {
    		  
	            Image img = null;
	            try {  
	                img = Image.createImage(url);
	            } catch( Exception ex ) { System.err.println("Msg: " + ex.toString()); } 
	            return img;
        }
 
  //show form
              private void showForm(String namafile, String gambar, int awal)
	            {
            	  /** reads the selected text resource and image resource
            	   *  and shows them on the form titled with the selected menu item
            	   */
	    
                  mnForm.setTitle(menuItems[list.getSelectedIndex()]);
                   	          
                  // Resetting im means a failed image load clears the previous entry's picture
                  // instead of leaving it on the form.
                  im = null;
                  content.setText(ReadFileText("/"+namafile));
	     
	            if (gambar != "0") {
	              // The leading slash makes the path absolute from the root of the JAR's
	              // resources.
	              try {       im = Image.createImage("/"+gambar); }
	                  catch (Exception ex) {
	                  System.err.println("Msg: " + ex.toString());
	                   }
	                   }
	            
	          
	                  // Passing null here leaves the image item empty.
	                  imgcontent.setImage(im);
                 
         	     
                  // show the filled form
                  Display.getDisplay(this).setCurrent(mnForm); 

          }
              
              
              
              
 
}
