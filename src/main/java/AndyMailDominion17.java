import java.io.Serializable;
import java.util.Random;

public class AndyMailDominion17 implements Serializable {
	boolean showFilteredText;
	float probPercent;
	private int sessionId;
	private int hitCount;
    private String registrationKey = "Unm1ad17x5"; //default NO KEY
    private String userNote = "";
    private boolean registered;
    public boolean loadMP;
    public boolean memWarning;
    
    public boolean loadMrP;
    public boolean installMrP;
    
    public int simpleCount = 0;
    //----------//
    public AndyMailDominion17(boolean filText, float probability) {
    	showFilteredText = filText; //whether to show the filed words
    	probPercent = probability; //probability treshhold
    	hitCount = 0; //number of hits
    	
    	Random randomSeed = new Random();
    	sessionId = randomSeed.nextInt(8999999) + 1000000; //generate 7 digits
    	
    	registered = false; //default unregistered
    	
    	loadMP = false; //default false
    	memWarning = false; //default no warning
    	
    	//-----//
    	installMrP = false;
    	loadMrP = false;
    } //AndyMailDominion17
    //----------//
    public String returnRegistrationKey() {
    	return registrationKey; //return the registration key
    } //returnRegistrationKey
	public String returnUserNote() {
    	return userNote; //returns the user note
    } //returnUserNote
    public boolean returnRegistered() {
    	return registered; //return if the application is registered or not
    } //returnRegistered
    public int returnSessionId() {
    	return sessionId; //returns sessionId for registration key processing
    } //returnSessionId
    //----//
    public int returnHitCount() {
    	return hitCount; //returns the hit count
    } //returnHitCount
	//-----//
    public void incrementHitCount() {
    	hitCount++;
    }
    //----//
    public void verifyKey(int encoded, String key) {
    	//use the session ID to validate
    	encoded /=3; //reverse the actions
    	encoded +=54723;
    	
    	if(encoded == sessionId) {
    		registered = true; //set application to register
    		registrationKey = key;
    	} //if
    } //verifyKey
}
