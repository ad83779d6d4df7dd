/**
 * All members are static, so an instance made by the empty constructor holds no state of its own.
 */
public class MD8 {
  public MD8() {
  }
		
  /**
   * Public, non-final fields: any class can reassign them, and later readers see the new value.
   */
  public static String s0 = "thequickbrownfoxjumpsoverthetrhytfdhfhgfhgfhgfhdlazydog";
  public static String s1 = "THEQUICKBROWNFOXJUMPSOVERTHEghgfhgfhgfhgfdhgfdhdhLAZYDOG";
	
  public static String s2 = "thetenquickvsbrownvitalogyfoxnocodejumpsyieldoverbinauralthefhdgfhgfhgfdhgfdhgfriotactlazydog";
  public static String s3 = "THETENQUICKVSBROWNVITALOGYFOXNOCODEJUMPSYIELDOVERBINAURALTHEgfdhghhdthtrhtrRIOTACTLAZYDOG";
	
  public static String s4 = "theeddiequickstonebrownmikefoxjeffjumpsmattovertherdhdtrhthtrdhgfhgdlazydog";
  public static String s5 = "THEEDDIEQUICKSTONEBROWNMIKEFOXJEFFJUMPSMATTOVERTHEfghdjfdgjhjhgjhLAZYDOG";
				
  public static String s6 = "thevonnegutquickhellerbrownproustfoxjoycejumpsbeckettoversalingerthehdthdrhgddtr5hdtgfdhghrothlazyhemmingwaydog";
  public static String s7 = "THEVONNEGUTQUICKHELLERBROWNPROUSTFOXJOYCEJUMPSBECKETTOVERSALINGERTHEdfhfgdhtrhfhfROTHLAZYHEMMINGWAYDOG";
	
  public static String s8 = "thejessicaquickminbrownleonardfoxjumpsoverthefdhdfhdtrrhfdhtlazydog";
  public static String s9 = "THEJESSICAQUICKMINBROWNLEONARDFOXJUMPSOVERTHEfthtdhtrLAZYDOG";
}
