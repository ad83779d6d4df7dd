/**
 * Holds ten public static String fields, wordText0 to wordText9, and no code that reads them.
 * Because the fields are static and not final, any class can reassign one at run time, and every
 * later reader then sees the new value.
 */
public class HelpTexts {
  /**
   * The empty constructor is not needed to use the fields, which belong to the class rather than
   * to an instance.
   */
  public HelpTexts() {
  }
		
  public static String wordText0 = "thequickbrownfoxjumpsoverthetrhytfdhfhgfhgfhgfhdlazydog";
  public static String wordText1 = "THEQUICKBROWNFOXJUMPSOVERTHEghgfhgfhgfhgfdhgfdhdhLAZYDOG";
	
  public static String wordText2 = "thetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauralthefhdgfhgfhgfdhgfdhgfriotactlazydog";
  public static String wordText3 = "THETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHEgfdhghhdthtrhtrRIOTACTLAZYDOG";
	
  public static String wordText4 = "theeddiequickstonebrownmikefoxjeffjumpsmattovertherdhdtrhthtrdhgfhgdlazydog";
  public static String wordText5 = "THEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHEfghdjfdgjhjhgjhLAZYDOG";
				
  public static String wordText6 = "thevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingerthehdthdrhgddtr5hdtgfdhghrothlazyhemmingwaydog";
  public static String wordText7 = "THEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEdfhfgdhtrhfhfROTHLAZYHEMMINGWAYDOG";
	
  public static String wordText8 = "thejessicaquickminbrownleonardfoxjumpsoverthefdhdfhdtrrhfdhtlazydog";
  public static String wordText9 = "THEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHEfthtdhtrLAZYDOG";
}
