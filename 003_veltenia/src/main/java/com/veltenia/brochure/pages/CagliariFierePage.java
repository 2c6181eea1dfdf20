/*
 * Builds the Cagliari venue page from seven rows: a centred title, and a description that ends in
 * a contact block. Then come phone and website rows with tel: and http links, a link to the
 * associates list at page 12123, and return links to page 12179 and to the main menu at 12118.
 * Each image cell holds an icon file name followed by "15", null and "2", the same values used on
 * every icon row in these pages. Only the associates row passes true and the buttonBarColor value
 * as its last two arguments.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class CagliariFierePage extends Page
{
	public CagliariFierePage()
	{
		// homePageId 12220 is the parentPageId named by the Messina page. This page's own
		// parentPageId, 12221, is the survey page's homePageId. These pages refer to each other
		// only through such strings, so a changed id must also be changed in every page that names
		// it.
		super(false, 
				null, null, // annotationLabel
				"12220", // homePageId
				null, // imageURI
				"", // backgroundImageURI
				false, // showHistoryButton
				new BrochureItem[]
		{
			// Address section
			new BrochureItem(new String[][]
					{
						{"text", "<p center><b>FIERA INTERNAZIONALE DELLA SARDEGNA</b><br>Cagliari</p>"}
					}, null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][]
				{
					{"text", "<br>Il polo fieristico di Cagliari, ampliato e rimodernato più volte per rispondere alle mutate esigenze espositive, occupa una posizione panoramica nel cuore della città costiera.<br>A comporre quella che è a tutti gli effetti una cittadella congressuale concorrono 3 strutture: il Palazzo dei Congressi, il Padiglione Multisala e la Sala Figari, in grado di ospitare eventi da 300 a 3000 fruitori. Con una globale capacità ricettiva di oltre 3000 posti, si è imposto come spazio congressuale per eccellenza, non solo della Sardegna ma di tutto il Mediterraneo.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via A. Diaz 221<br>09126 Cagliari (CG) Sardegna<br><c 0x1277d3>info@fieradellasardegna.it</c><br><br>"}
				}, null, null, -1, false, false, 12, false, false, 0, null),
             	new BrochureItem(new String[][]
             	   					{
             	   						{"image", "140449.png", "15", null, "2"},
             	   						{"text", "+39 070.34961"}
             	   					}, "tel: 07034961   ", null, -1, false, false, 12, false, false, 0, null),
                 new BrochureItem(new String[][]
             	   					{
             	   						{"image", "140450.png", "15", null, "2"},
             	   						{"text", "www.fieradellasardegna.it"}
             	   					}, "http://www.fieradellasardegna.it", null, -1, false, false, 12, false, false, 0, null),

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
				"12221", // parentPageId
				12, // annotationTopOffset
				true, // showButtons
				6662618, // buttonBarColor
				false // hidden
		);
		
		// priority is 5, the value every venue detail page here uses. priority and visible are
		// Page fields set after super, because Java allows no statement before that call.
		priority = 5;
		
		visible = true;
	}

}
