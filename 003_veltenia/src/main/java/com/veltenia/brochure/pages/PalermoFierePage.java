/*
 * Builds the Palermo venue page from seven rows: a centred title, and a description whose contact
 * block follows an hr rule. Then come phone and website rows, a link to the associates list at
 * page 12123 (its label starts in lower case here), and return links to 12179 and to the main menu
 * at 12118. Only the associates row passes true and the buttonBarColor value as its last two
 * arguments, while the others pass false and 0.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class PalermoFierePage extends Page
{
	public PalermoFierePage()
	{
		// homePageId 12218 is the parent named by the Naples page, and parentPageId 12219 is the
		// Messina page's home id. These strings chain the venue pages together, so changing one id
		// means changing every page that names it.
		super(false, 
				null, null, // annotationLabel
				"12218", // homePageId
				null, // imageURI
				"", // backgroundImageURI
				false, // showHistoryButton
				new BrochureItem[]
		{
			// Address section
			new BrochureItem(new String[][]
					{
						{"text", "<p center><b>E.A. FIERA DEL MEDITERRANEO</b><br>Palermo</p>"}
					}, null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][]
				{
					{"text", "<br>Il quartiere fieristico della Fiera del Mediterraneo sorge ai piedi di Monte Pellegrino, uno dei simboli naturalistici più riconoscibili dell’iconografia cittadina, nella zona nord-est di Palermo. <br>L’accesso agli spazi, prevalentemente architetture degli anni Cinquanta del Novecento, avviene attraverso i due ingressi Nord e Sud. I padiglioni e gli ambienti interni, in linea con la politica di rilancio del polo fierisitico, saranno a breve oggetto di un restyling teso a migliorare la qualità dei servizi e a ottimizzare gli spazi espositivi.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Anwar Sadat 13<br>90142 Palermo (PA) Sicilia <br><c 0x1277d3>info@fieramediterraneo.it</c><br><br>"}
				}, null, null, -1, false, false, 12, false, false, 0, null),
             	new BrochureItem(new String[][]
             	   					{
             	   						{"image", "140449.png", "15", null, "2"},
             	   						{"text", "+39 091.5000111"}
             	   					}, "tel: 0915000111  ", null, -1, false, false, 12, false, false, 0, null),
                 new BrochureItem(new String[][]
             	   					{
             	   						{"image", "140450.png", "15", null, "2"},
             	   						{"text", "www.fieramediterraneo.it"}
             	   					}, "http://www.fieramediterraneo.it", null, -1, false, false, 12, false, false, 0, null),

             	new BrochureItem(new String[][]
             			{

             				{"image", "140488.png", "15", null, "2"},
             				{"text", "Elenco associati"}

             			}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
             			

             	new BrochureItem(new String[][]
             			{
             				{"image", "153643.png", "15", null, "2"},
             				{"text", "Torna al menù precedente"}
             			}, "page:12179", null, -1, false, false, 12, false, false, 0, null),
             			
             	new BrochureItem(new String[][]
             			{
             				{"image", "153636.png", "15", null, "2"},
             				{"text", "Torna al menù principale"}
             			}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
             		
		}, null, // baseURI
		"12219", // parentPageId
		12, // annotationTopOffset
		true, // showButtons
		6662618, // buttonBarColor
		false // hidden
		);
		
		// priority is 5, as on the other venue pages. The tel: link holds 0915000111 for the shown
		// +39 091.5000111, dropping the country code and the dot, so the two must be kept in step
		// when either is edited.
		priority = 5;
		
		visible = true;
	}
}
