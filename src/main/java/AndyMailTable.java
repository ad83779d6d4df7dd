import java.util.Hashtable;

public class AndyMailTable extends Hashtable {
	
	private double linkedCode = 0;

	public AndyMailTable() {
		
		// initial capacity 100, rehash once the table is a quarter full
		super(100, 0.25f);
	} 
	
	
	public double returnCode() { return linkedCode; }
	
	
	/**
	 * Only the first nonzero value is kept. Passing 0 leaves the code unset, so a later call can
	 * still set it.
	 */
	public void setCode(int prefCode) {
		
		if(linkedCode == 0) linkedCode = prefCode;
	}

}
