/*
 * Builds the Naples venue page from seven rows. It has a centred title, and a description in one
 * string whose br and hr tags split the paragraphs from the contact block. Then come phone and
 * website rows with tel: and http links, a link to the associates list at page 12123, and two
 * return links. The previous-menu link targets page 12178, while the Cagliari, Messina and Palermo
 * pages go back to 12179. Only the associates row passes true and the buttonBarColor value as its
 * last two arguments.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class NapoliMostraPage extends Page
{
	public NapoliMostraPage()
	{
		// parentPageId 12218 is the Palermo page's homePageId, linking the two venue pages through
		// these strings. The tel: link holds 0817258000 for the shown +39 081.7258000, dropping
		// the country code and the dot, so an edit to one must be repeated in the other.
		super(false, 
				null, null, // annotationLabel
				"12217", // homePageId
				null, // imageURI
				"", // backgroundImageURI
				false, // showHistoryButton
				new BrochureItem[]
		{
			// Address section
			new BrochureItem(new String[][]
					{
						{"text", "<p center><b>MOSTRA D OLTREMARE Spa</b><br>Napoli<br></p>"}
					}, null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][]
				{
					{"text", "<br>Il parco polivalente ospita al suo interno aree fieristiche, aree congressuali e spazi destinati alle attività culturali. <br>Lo svolgimento delle iniziative culturali (concerti, mostre) si tiene in prestigiose architetture del regime, tra gli esempi più riusciti dell’edilizia del periodo. Di particolare rilevanza l’Arena Flegrea, realizzata nel 1940 dall’architetto G. De Luca e riaperta nel 2001.<br>Per il tempo libero, la Mostra d’Oltremare conta su un teatro da 820 posti, due piscine, quattro campi da tennis e un parco giochi. Vanta inoltre una delle più grandi strutture congressuali del Mezzogiorno, con 30 sale da 2000 posti. Nel 2006 è stata riaperta la monumentale Fontana dell’Esedra, un’ottima location per serate di gala, da utilizzare in occasione di spettacoli di giochi d’acqua, di luce e di musica.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Viale Kennedy 54<br>80125 Napoli (NA) Campania<br><c 0x1277d3>info@mostradoltremare.it</c><br><br>"}
				}, null, null, -1, false, false, 12, false, false, 0, null),
             	new BrochureItem(new String[][]
             	   					{
             	   						{"image", "140449.png", "15", null, "2"},
             	   						{"text", "+39 081.7258000"}
             	   					}, "tel: 0817258000", null, -1, false, false, 12, false, false, 0, null),
                 new BrochureItem(new String[][]
             	   					{
             	   						{"image", "140450.png", "15", null, "2"},
             	   						{"text", "www.mostradoltremare.it"}
             	   					}, "http://www.mostradoltremare.it", null, -1, false, false, 12, false, false, 0, null),

             	new BrochureItem(new String[][]
             			{

             				{"image", "140488.png", "15", null, "2"},
             				{"text", "Elenco Associati"}

             			}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
             			

             	new BrochureItem(new String[][]
             			{
             				{"image", "153643.png", "15", null, "2"},
             				{"text", "Torna al menù precedente"}
             			}, "page:12178", null, -1, false, false, 12, false, false, 0, null),
             			
             	new BrochureItem(new String[][]
             			{
             				{"image", "153636.png", "15", null, "2"},
             				{"text", "Torna al menù principale"}
             			}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
             		
		}, null, // baseURI
		"12218", // parentPageId
		12, // annotationTopOffset
		true, // showButtons
		6662618, // buttonBarColor
		false // hidden
		);
		
		// priority 5 and visible true match the other venue pages. Both are Page fields set after
		// super, because Java requires the super call first.
		priority = 5;
		
		visible = true;
	}
}
