/*
 * Holds one email's fields and decides whether it is spam, using word lists in the Text Files
 * folder and two word tables. isMessageSafe and isInCSV set markedSafe when a whitelist line, or
 * an address-book line containing '@', appears in the lowercased body. isMessageSpam leaves
 * markedSafe messages alone, so those checks need to run before it. For other messages it applies
 * the account's settings in turn: delete-all, then the filtered word list, then a table-based
 * score compared with the scanner's percentage setting. Each rule that fires records its reason in
 * reasonFound.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class AndyMailMessage implements Serializable {
	String returnPath;
	String fromName;
	String fromEmail;
	String mainBody;
	String toName;
	String ccNames;
	String subjectTitle;
	String mainBodyLines;
	boolean isSpam;
	boolean markedSafe;
	AndyMailAccount workingAccount;
	String newLowerSource;

	/**
	 * Three tokenizations of the body used by the table score: raw text, text with tags stripped,
	 * and stripped text with '@' and punctuation removed, split on spaces only.
	 */
	StringTokenizer[] st = new StringTokenizer[3];
	/**
	 * Text of the last rule that fired, or the probability text built by the table score.
	 */
	String reasonFound;
	
	AndyMailScanner parentFrame;
	/**
	 * Mean of the probabilities sampled by the table score, from 0 to 1.
	 */
	float spamScore;
	String lowerSource;

	/**
	 * The st parameter is the subject line and hides the tokenizer array field of the same name.
	 * mainBody must be non-null because its lowercase copy is taken here.
	 */
	public AndyMailMessage(AndyMailScanner amScan, AndyMailAccount wa, String rp, String fn, String fe, String to, String cc, String st, String mb, String mbl, boolean is, boolean ms) {
		parentFrame = amScan;
		returnPath = rp;
		fromName = fn;
		fromEmail = fe;
		mainBody = mb;
		mainBodyLines = mbl;
		toName = to;
		ccNames = cc;
		subjectTitle = st;
		isSpam = is;
		markedSafe = ms;
		workingAccount = wa;

		newLowerSource = "";
		reasonFound= "";

		lowerSource = mainBody.toLowerCase();
	}

	/**
	 * Reads white.txt line by line and marks the message safe when any non-empty lowercased line
	 * occurs anywhere in the lowercased body. It keeps reading after a match. A missing or
	 * unreadable file only shows a warning dialog.
	 */
	public void isMessageSafe() {
		String inString = "";

		String location = "Text Files"+File.separator+"white.txt";
		//Try open file
		try {
			FileReader fr = new FileReader(location);
			BufferedReader in = new BufferedReader(fr);
			boolean endText = false;

			do {
				inString = in.readLine();

				if (inString==null){
					endText = true;
				}
				else {
					inString = inString.toLowerCase();
					if ( (lowerSource.indexOf(inString) != -1) && (inString.length()>0) && (!inString.equalsIgnoreCase(" ")) ){
						markedSafe = true;
						reasonFound = "Found white word";
					}
				}
			}while (endText==false);
			in.close();
		}
		catch (IOException ioe) {
			JOptionPane.showMessageDialog(null, "The following error has occured:\n" +ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
		}
	}
	
	/**
	 * Same scan over book.csv, but only lines containing '@' count, and the whole lowercased line
	 * must occur in the body. A row with extra columns therefore matches only if that full text
	 * appears. Read errors, including a missing file, are ignored without a message.
	 */
	public void isInCSV() {
		String inString = "";

		String location = "Text Files"+File.separator+"book.csv";
		//Try open file
		try {
			FileReader fr = new FileReader(location);
			BufferedReader in = new BufferedReader(fr);
			boolean endText = false;

			do {
				inString = in.readLine();

				if (inString==null){
					endText = true;
				}
				else {
					inString = inString.toLowerCase();
					if ((inString.indexOf("@") != -1) && (lowerSource.indexOf(inString) != -1) 
							&& (inString.length()>0) && (!inString.equalsIgnoreCase(" ")) ){
						markedSafe = true;
						reasonFound = "Found Book Email";
					}
				}
			}while (endText==false);
			in.close();
		}
		catch (IOException ioe) {

		}
	}

	/**
	 * Sets isSpam unless markedSafe is already true. Delete-all marks every unsafe message;
	 * otherwise the filtered list runs and then the table score, and each is skipped once an
	 * earlier step has set isSpam. Both tables map a token to an Integer value.
	 */
	public void isMessageSpam(AndyMailTable goodHash, AndyMailTable badHash) {
		long goodValue = 0;
		long badValue = 0;

		if (workingAccount.delAll==true && markedSafe==false) {
			isSpam = true;
		}

		if (workingAccount.delAll == false && markedSafe==false) {

			if (isSpam==false && workingAccount.andyBay==true) {

			}
			if (isSpam==false && workingAccount.useBuilt==true) {

			}
			if (isSpam==false && workingAccount.useFil==true) {
				String inString = "";

				String location = "Text Files"+File.separator+"filtered.txt";
				// Recomputes the lowercase body into a local that hides the field. Any non-empty
				// line of filtered.txt found in it marks the message as spam.
				String lowerSource = mainBody.toLowerCase();

				//Try open file
				try {
					FileReader fr = new FileReader(location);
					BufferedReader in = new BufferedReader(fr);
					boolean endText = false;
					do {
						inString = in.readLine();
						if (inString==null){
							endText = true;
						}
						else {
							inString = inString.toLowerCase();
							if ( (lowerSource.indexOf(inString) != -1) && (inString.length()>0) && (!inString.equalsIgnoreCase(" ")) ){
								isSpam = true;
								reasonFound = "Found black word";
							}
						}
					}while (endText==false);
					in.close();
				}
				catch (IOException ioe) {
					JOptionPane.showMessageDialog(null, "The following error has occured:\n" +ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
				}
			}
			{
				if (isSpam==false && workingAccount.useBayes==true) {
					//this portion does the full - table based, bayesian filter
					boolean ignored = false;
					int goodCount = 0;
					int badCount = 0;
					int goodOnlyCount = 0;
					int badOnlyCount = 0;
					spamScore = 0;
					float probability = 0;
					int sampleCount = 0;
					int mainSize = 0;
					int badSize = 0;
					int goodSize = 0;
					
					if (mainSize == badSize && mainSize == goodSize) {
						String[] ignoreWords = {"1.0Content-Type", "boundary", "Return-Path",
								"Recieved", "Received", "0000Recieved", "0000Received", "from", "Message-ID", "0000Message-ID",
								"Date", "Reply-To", "To", "Subject", "Mime-Version", "Content-Type", "Content-Transfer-Encoding",
								"X-Mailer-Version", "X-Mailer",
								"by", "with", "smtp", "id", "for", "multipart", "alternative", "priority",
								"microsoft", "outlook", "express", "produced", "mimeOLE", "content", "type",
								"text", "plain", "html", "charset",
								"iso", "sun", "mon", "tue", "wed", "thu", "fri", "sat",
								"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec",
								"is", "a", "multipart", "message", "in", "mime", "format", "doctype", "quoted-printable",
								"public", "w3c", "dtd", "transitional",
								"aol", "eudora", "windows",
								"i", "a", "r", "u",
						};
						// Because the same body is tokenized three ways, one word can be looked up
						// and scored up to three times.
						st[0] = new StringTokenizer(mainBody, " ,<>/?;:#~[]{}+=*&^%\"!");
						String noTags = removeHTMLTags(mainBody);
						st[1] = new StringTokenizer(noTags, " ,<>/?;:#~[]{}+=*&^%\"!");
						String noCrap = noTags.replace('@', ' ');
						noCrap = removeCrap(noCrap);
						st[2] = new StringTokenizer(noCrap, " ");

						for (int firstTry=0; firstTry<3; firstTry++) {
							while (st[firstTry].hasMoreTokens()) {
								goodValue = 0;
								badValue = 0;
								String token = st[firstTry].nextToken();
								//way to ignore some words...
								for (int ignLoop=0; ignLoop<ignoreWords.length; ignLoop++) {
									if (token.equalsIgnoreCase(ignoreWords[ignLoop])) {
										ignored = true;
									}
								}
								for (int ignLoop=0; ignLoop<9; ignLoop++) {
									String testNumber = "0" + ignLoop;
									if (token.equalsIgnoreCase(testNumber)) {
										ignored = true;
									}
								}
								for (int ignLoop=0; ignLoop<100; ignLoop++) {
									String testNumber = "" + ignLoop;
									if (token.equalsIgnoreCase(testNumber)) {
										ignored = true;
									}
								}
								for (int ignLoop=1980; ignLoop<2040; ignLoop++) {
									String testNumber = "" + ignLoop;
									if (token.equalsIgnoreCase(testNumber)) {
										ignored = true;
									}
								}

								if (badHash.containsKey(token) && ignored==false) {
									Integer tokenVal = (Integer) badHash.get(token);
									badValue = tokenVal.intValue();
								}
								if (goodHash.containsKey(token) && ignored==false) {
									Integer tokenVal = (Integer) goodHash.get(token);
									goodValue = tokenVal.intValue();
								}
								// With values in both tables, only strong evidence is sampled. Bad
								// 9 and good 1 gives 1 - 1/10 = 0.9, above 0.8, so 0.9 is added.
								// Good 9 and bad 1 gives 1/10 = 0.1, below 0.2, so 0.1 is added.
								// Equal values add nothing.
								if (badValue!=0 && goodValue!=0) {
									if (badValue>goodValue) {
										badCount++;
										long total = badValue + goodValue;
										probability = 1 - (float) goodValue / total;
										if (probability > 0.8) {
											spamScore = spamScore + probability;
											sampleCount++;
										}
									}
									if (goodValue>badValue) {
										goodCount++;
										long total = badValue + goodValue;
										probability = (float) badValue / total;
										if (probability < 0.2) {
											spamScore = spamScore + probability;
											sampleCount++;
										}
									}
								}
								else {
									// A token found in only one table counts three times: 0.9 each
									// for bad-only and 0.01 each for good-only. One of each
									// averages (2.7 + 0.03) / 6 = 0.455.
									if (badValue>goodValue) {
										badOnlyCount++;
										for (int loop=0; loop<3; loop++) {
											spamScore = spamScore + 0.9f;
											sampleCount++;
										}
									}
									else if (goodValue>badValue) {
										goodOnlyCount++;
										for (int loop=0; loop<3; loop++) {
											spamScore = spamScore + 0.01f;
											sampleCount++;
										}
									}
								}
								ignored = false;
							}
						}
						// A body with no sampled tokens scores 0 instead of dividing by zero.
						if (sampleCount==0) {
							sampleCount = 1;
						}
						spamScore = spamScore / sampleCount;
						reasonFound = WordTables4.probabilityLabel + (spamScore * 100) + WordTables4.percentSign;
						try  {
						// Keeps one digit after the first dot, so 45.5123 becomes 45.5. The catch
						// covers a dot at the very end, where no digit follows.
						if (reasonFound.indexOf(".")!=-1) {
							reasonFound = reasonFound.substring(0, reasonFound.indexOf(".")+2);
						}
						}
						catch (StringIndexOutOfBoundsException e) {
							
						}
						reasonFound = reasonFound + "%";
						// The setting is a percentage, so 90 becomes 0.9. The score must exceed it
						// strictly to mark the message as spam.
						float threshold = parentFrame.setParent.settings.probPercent;
						threshold /= 100;
						if (spamScore>threshold) {
							isSpam = true;
						}
					}
					else {
						// Shows the incompatible-tables message, stops scanning, clears the spam
						// list and hides the scanner window.
						JOptionPane.showMessageDialog(parentFrame, WordTables4.incompatibleTablesMessage, "Error", JOptionPane.WARNING_MESSAGE);
						parentFrame.okToScan = false;
						parentFrame.spamListPanel.removeAll();
						parentFrame.setVisible(false);
					}
				}
			}
		}
	}

	/**
	 * Repeatedly cuts out the first '<' through the first '>' inclusive; a '>' that comes before
	 * any '<' is removed alone. For example, "a>b<c>d" becomes "ab<c>d" and then "abd". The loop
	 * stops once either character is gone, so an unmatched '<' stays.
	 */
	public String removeHTMLTags(String inString) {
		String nohtmlSub = "";
		String nohtmlSubEnd = "";		

		while (inString.indexOf("<")!=-1 && inString.indexOf(">")!=-1) {
			if (inString.indexOf("<") < inString.indexOf(">")) {
				nohtmlSub = inString.substring(0, inString.indexOf("<"));
				nohtmlSubEnd = inString.substring(inString.indexOf(">") + 1);
				inString = nohtmlSub + nohtmlSubEnd;
			}
			else {
				nohtmlSub = inString.substring(0, inString.indexOf(">"));
				nohtmlSubEnd = inString.substring(inString.indexOf(">") + 1);
				inString = nohtmlSub + nohtmlSubEnd;
			}
		}
		return inString;
	}

	/**
	 * Deletes the listed punctuation by joining the pieces between delimiters without spaces, so
	 * "don't.stop" becomes "dontstop". Spaces are not delimiters here, so they survive for the
	 * later split on spaces.
	 */
	public String removeCrap(String inString) {
		String returnString = "";
		StringTokenizer tokenizer = new StringTokenizer(inString, ".,<>/?;:'()#~[]{}+=*&^%\"!");
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			returnString = returnString + token;
		}
		return returnString;
	}
}
