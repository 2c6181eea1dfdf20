/*
 * Builds the Messina venue page with the same seven-row layout as the Cagliari page. It has a
 * centred title, a description, phone and website rows, a link to the associates list at 12123,
 * and return links to 12179 and to the main menu at 12118. The description is one string literal
 * in which br and hr tags separate the paragraphs from the contact block. Only the associates row
 * passes true and the buttonBarColor value as its last two arguments; the others pass false and 0.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class MessinaFierePage extends Page
{
	public MessinaFierePage()
	{
		// homePageId 12219 is named as parent by the Palermo page, and parentPageId 12220 is the
		// Cagliari page's home id. This places the page in a chain of venue pages joined only by
		// these id strings.
		super(false,
				null, null, // annotationLabel
				"12219", // homePageId
				null, // imageURI
				"", // backgroundImageURI
				false, // showHistoryButton
				new BrochureItem[]
		{
			// Address section
			new BrochureItem(new String[][]
					{
						{"text", "<p center><b>E.A. FIERA DI MESSINA</b><br>Messina<br></p>"}
					}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
						{
							{"text", "<br>La fiera, in continuità con il passato, sorge nello Chalet, in un’area panoramica, sul lungomare di Messina a ridosso della città. Nella zona del quartiere fieristico convivono gli spazi ottocenteschi, arricchiti dalla presenza di alcune pregiate essenze arboree e alberi secolari, con i padiglioni moderni, creando un connubio di particolare bellezza.<br>Il restauro dello spazio, necessario in seguito ai bombardamenti della seconda guerra mondiale, è stato affidato ai due architetti Filippo Rovigo e Vincenzo Pantano, che hanno curato anche una prima fase di ampliamento rispettosa del progetto iniziale, dando vita a un’architettura moderna di grande pregio.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Viale della Libertà<br>98100 Messina (ME) Sicilia<br><c 0x1277d3>info@fieramessina.it</c><br><br>"}
						}, null, null, -1, false, false, 12, false, false, 0, null),
				 
		 	new BrochureItem(new String[][]
		 	   					{
		 	   						{"image", "140449.png", "15", null, "2"},
		 	   						{"text", "+39 090.364011"}
		 	   					}, "tel: 090364011 ", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
			   					{
			   						{"image", "140450.png", "15", null, "2"},
			   						{"text", "www.fieramessina.it"}
			   					}, "http://www.fieramessina.it", null, -1, false, false, 12, false, false, 0, null),

			new BrochureItem(new String[][]
					{

						{"image", "140488.png", "15", null, "2"},
						{"text", "Elenco Associati"}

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
				"12220", // parentPageId
				12, // annotationTopOffset
				true, // showButtons
				6662618, // buttonBarColor
				false // hidden
		);
		
		// priority is 5, as on the other venue pages. The tel: link holds 090364011 for the shown
		// +39 090.364011, dropping the country code and the dot, so the two must be edited
		// together.
		priority = 5;
		
		visible = true;
	}
}
