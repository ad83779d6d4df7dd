/*
 * Prints today's day of month modulo 5, a value from 0 to 4, then a fixed line.
 */
import java.util.GregorianCalendar;

public class Empty {
	public static void main(String[] args) {
		
		java.util.GregorianCalendar today = new java.util.GregorianCalendar();
		System.out.println("day = "+(today.get(java.util.Calendar.DAY_OF_MONTH) % 5));
		
		System.out.println("divvy 6");
	}
}
