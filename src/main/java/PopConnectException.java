public class PopConnectException extends Exception {
	// The class used for implementing an exception is incredibly simple. 
	// It simply extends the Exception class provided in the java.* framework.
	
   public PopConnectException () {
	  super(); 
   }
   /**
    * The given text becomes the detail message returned by getMessage.
    */
   public PopConnectException (String err) {
	  super(err);
   }
}
