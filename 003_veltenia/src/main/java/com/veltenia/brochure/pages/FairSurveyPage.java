/*
 * Builds a questionnaire of five questions followed by a Submit button. Each question takes three
 * rows: a prompt, a bold line listing the one-letter answers, and an empty text box. All three
 * rows pass the same number, from 3762 to 3766, as the fourth argument, with the next flag true.
 * For example, the second question's rows all carry 3763, and its listed answers are a, m and b.
 * The Submit row passes -1 and false, like the non-form rows on the other pages. To add a
 * question, give its three rows a new shared number.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FairSurveyPage extends Page
{
	public FairSurveyPage()
	{
		// homePageId 12221 is the parent named by the Cagliari page, and parentPageId 12117 is the
		// home id of the address book search page. A banner image is set here, while
		// showHistoryButton stays false.
		super(false, 
				null, null, // annotationLabel
				"12221", // homePageId
				"151774.png", // imageURI
				"", // backgroundImageURI
				false, // showHistoryButton
				new BrochureItem[]
		{
			new BrochureItem(new String[][]
					{
						{"text", "Compila questo semplice questionario per inviare ad ENTEX le tue valutazioni sulla manifestazione che stai visitando."}
					}, null, null, 3762, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"text", "<b>A quale manifestazione stai partecipando?*</b>"}
					}, null, null, 3762, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"textbox", ""}
					}, null, null, 3762, true, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"text", "Come valuti la tua partecipazione alla manifestazione in termini di utilità complessiva?"}
					}, null, null, 3763, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"text", "<b> a = l’utilità è alta. m = l’utilità è media. b = l’utilità è bassa.*</b>"}
					}, null, null, 3763, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"textbox", ""}
					}, null, null, 3763, true, false, 12, false, false, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"text", "Come giudichi i servizi offerti dal quartiere fieristico?"}
					}, null, null, 3764, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"text", "<b>e = eccellenti. b = buone. m = mediocri. s = scadenti.*</b>"}
					}, null, null, 3764, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"textbox", ""}
					}, null, null, 3764, true, false, 12, false, true, 6662618, null),

			new BrochureItem(new String[][]
					{
						{"text", "Come giudichi le attività promozionali e di comunicazione relative alla manifestazione?"}
					}, null, null, 3765, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"text", "<b>e = eccellenti. b = buone. m = mediocri. s = scadenti.*</b>"}
					}, null, null, 3765, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"textbox", ""}
					}, null, null, 3765, true, false, 12, false, true, 6662618, null),

			new BrochureItem(new String[][]
					{
						{"text", "A che titolo stai partecipando alla manifestazione fieristica?"}
					}, null, null, 3766, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"text", "<b>e = espositore. v = visitatore. o = organizzatore. a = allestitore. g = giornalista. s = studioso.*</b>"}
					}, null, null, 3766, true, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"textbox", ""}
					}, null, null, 3766, true, false, 12, false, true, 6662618, null),
			
			new BrochureItem(new String[][]
					{
						{"button", "Submit"}
					}, null, null, -1, false, false, 12, false, true, 6662618, null)

		}, null, // baseURI
				"12117", // parentPageId
				12, // annotationTopOffset
				true, // showButtons
				6662618, // buttonBarColor
				false // hidden
		);
		
		// priority is 13. This class does nothing with the typed letters: the allowed answers
		// appear only as text, and nothing here checks them.
		priority = 13;
		
		visible = true;
	}
}
