/*
 * Defines the terms-and-conditions page under entry id 16250, which the menu opens as page:16250.
 * It is one long text item with definitions, the requirements for access and clauses on virtual
 * goods and rights. It has no image and no link target.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

/**
 * The constructor passes every layout setting through Page's constructor, with the trailing
 * comments naming each argument.
 */
public final class TermsPage extends Page
{

	public TermsPage()
	{
		// The text marks list levels by hand with " * " and " o " after br breaks and contains
		// typographic quotes directly. The straight quotes around Rights are escaped as \", so any
		// edit must keep the whole text a single valid Java string literal. backEntryId 16252 is
		// the rules page.
		super(
				false, // hidePaging
				null, // keyShortcut
				"Terms and Conditions", // title
				"16250", // entryId
				null, // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","Agreement: the Terms of Use Agreement<br>Owner: Example Gaming Ltd<br>Licensor:Owner, its subsidiary, affiliate, partner, supplier, distributor, reseller or assign.<br>Member (or You):registered end-user and PLAYDUEL accessing game player.<br>PLAYDUEL: a mobile online accessed skill gaming service for mobile devices providing Members simple but entertaining multiplayer skill games and ability to play against others.<br>The Game: an online mobile skill game, as it may be, individually and collectively.<br>Client Software: client PLAYDUEL access application software<br>The Mobile Websites: wap.playduel.example, m.playduel.example<br>The PLAYDUEL Website:www.playduel.example<br><br>Access to PLAYDUEL require a Member to<br><br> * have access/entertain a personal SIM card with a valid Mobile Subscriber Integrated Services Digital Network Number (“MSISDN”) through a wireless online service provider (“Mobile Service Provider”) including for example a subscription through a Mobile Network Operator or Mobile Carrier (“MNO”), a Mobile Virtual Network Operator (“MVNO”) or a Service Provider (“SP”) or similar<br> * have a by Licensor supported Internet access enabled client device in accordance with supported technical specification (including for example, pda, smartphone, wireless phone, portable media carrier or similar) (a “Handset”);<br> * have installed Access Point Name Settings (“APN Settings”) to the subscribed mobile network with Mobile Service Provider;<br> * install a PLAYDUEL access application software on the Handset using the Internet for communication between client and server via by Licensor supported protocols such as for example GPRS/3G/HSDPA (the “Software” or the “Client Software”);<br> * register a private and personal Account, including<br> o User name: account id / alias<br> o Password: personal access code<br> o MSISDN: Mobile Subscriber Integrated Services Digital Network Number, cell, mobile telephone number<br> o Email: current and valid e-mail address<br> o Year of birth<br> * accept and perform reimbursement of at any time applicable PLAYDUEL fund or credits transactions required for participation to/from the Account, including, if any, fees, pay per down-load fee, bet, deposit to Account for credits and similar (collectively “Billing”) and<br> * accept the terms in the Agreement.<br><br>Virtual Goods: Licensor retains the unfettered right to modify PLAYDUEL and all aspects of characters, items and credits therein.<br>Rights: any right of exploitation, of any kind in or to PLAYDUEL, the Software or the games, including, without limitation, in any artwork, music, character(-s), item(-s), credit(-s) or other material or property, and/or any compilation or copyrightable arrangement of any of the above (collectively \"Rights\")." }}, null, null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16252", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 5 matches the other content pages; only the menu and games list use 7.
		priority = 5;
	}

}
