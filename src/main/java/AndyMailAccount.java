/*
 * Holds one mail account's server, port, address, login and password plus its option flags; new
 * accounts start with every flag off except showConfirm and useBayes.
 */
import java.io.Serializable;

public class AndyMailAccount implements Serializable {

	String accName;
	String accEmail;
	String accLogin;
	String accServer;
	String accPort;
    char[] accPass;
    
    boolean delAll;
	boolean andyBay;
	boolean useWhite;
	boolean useFil;
	boolean useCSV;
	boolean useSafe;
    boolean useBuilt;
    boolean showConfirm;
    boolean useBayes;
	
	public AndyMailAccount(String Name, String Server, String Port,
			String Email, String Login, char[] Pass) {
		accName = Name;
		accServer = Server;
		accPort = Port;
		accEmail = Email;
		accLogin = Login;
		// The array is kept by reference, not copied, so later changes to the caller's array show
		// here.
		accPass = Pass;
		
		delAll = false;
		andyBay = false;
		useWhite = false;
		useFil = false;
		useCSV = false;
		useSafe = false;
        useBuilt = false;
        
        showConfirm = true;
        useBayes = true;
	}
}
