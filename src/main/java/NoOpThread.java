import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

public class NoOpThread implements Runnable {
    Thread runner;
    BufferedReader rd;
    PrintWriter wr;
    String inString;
    boolean keepNoOping;
    boolean noOpV = true;
    int howMany = 0;

    // Takes the reader and writer of an open connection and starts
    // sending NOOP commands on it in a background thread
    public NoOpThread (BufferedReader in, PrintWriter out) {
      rd = in;
      wr = out;
      
      keepNoOping = true;

      // runner is always null here, so each object starts one thread.
      if (runner == null) {
	runner = new Thread(this);
	runner.start();
      }
    }

    // Sends a NOOP every two seconds until "keepNoOping" is cleared
    public void run() {
      while (true) {
	try {
	  do {
	    // Counts NOOPs sent, even those whose reply failed.
	    howMany++;
	    wr.println("NOOP");
	    wr.flush();
	    // Waits for a reply line before sleeping, so the interval exceeds two seconds.
	    inString = rd.readLine();
	  
	    try {
	      Thread.sleep(2000);
	    } catch(InterruptedException e) {
	    }
	  } while (keepNoOping);
	} catch (IOException e) {
	  // On a read error the connection is gone, so sending stops
	}
	runner = null;
	noOpV = false;
	return;
      }
  }
}
