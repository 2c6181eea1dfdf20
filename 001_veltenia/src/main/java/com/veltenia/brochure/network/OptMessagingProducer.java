/*
 * Sends an opt-messaging request to the server on a background thread that the constructor starts,
 * and hands the server's integer completion code to a ResultBuffer for a consumer to take. The
 * constructor copies its values from QueryParams before starting the thread. run then writes a
 * sendoptmessaging element through MessageSchema and reads the reply. It puts the reply's
 * "complete" value in the buffer, or -1 when an exception is caught.
 */
package com.veltenia.brochure.network;

import com.veltenia.brochure.QueryParams;
import com.veltenia.cxml.MessageElement;
import com.veltenia.net.DataReader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class OptMessagingProducer implements Runnable {

    private ResultBuffer buffer;
    private String pageName;
    private String appName;
    private String phoneModel;
    private String smsTitle;
    private int buildId;
    private int userId;

    public OptMessagingProducer(ResultBuffer buffer, QueryParams params) {
        this.buffer = buffer;
        this.pageName = params.pageName;
        this.appName = params.appName;
        this.phoneModel = params.sessionId;
        // Integer.parseInt throws NumberFormatException on a null or non-numeric buildId or
        // userId, so construction fails and no thread is started.
        this.buildId = Integer.parseInt(params.buildId);
        this.userId = Integer.parseInt(params.userId);
        // A missing title is sent as an empty string.
        this.smsTitle = params.smsTitle == null ? "" : params.smsTitle;

        // The thread starts inside the constructor, so every field must already be assigned above
        // this point.
        Thread t = new Thread(this, "OptMessagingProducer");
        t.start();
    }

    public void run() {
        HttpConnection connection = null;
        try {
            connection = (HttpConnection) Connector.open("http://server.example/mobile/midlet.do");
            DataOutputStream out = connection.openDataOutputStream();

            // compose opt messaging request
            MessageElement root = new MessageElement("sendoptmessaging");
            root.addChild(new MessageElement("pagename").setValue(pageName));
            root.addChild(new MessageElement("appname").setValue(appName));
            root.addChild(new MessageElement("phonemodel").setValue(phoneModel));
            root.addChild(new MessageElement("smstitle").setValue(smsTitle));
            // userid is sent as an Integer object, while buildid is sent as its string form.
            root.addChild(new MessageElement("userid").setValue(new Integer(userId)));
            root.addChild(new MessageElement("buildid").setValue(String.valueOf(buildId)));

            // send request   
            MessageSchema.schema.write(root, out);
            out.flush();

            DataInputStream in = connection.openDataInputStream();

            // see what the response was
            root = MessageSchema.schema.read(new DataReader(in));
            // The cast expects an Integer; any other value type raises ClassCastException, which
            // the generic catch turns into -1.
            Integer code = (Integer) root.getChild("complete").getValue();

            // put the response in the buffer so the consumer can take it
            buffer.put(code);

        } catch (IOException e) {
            e.printStackTrace();
            // -1 is the failure value for both I/O and other errors, so the consumer still
            // receives a result when the request fails.
            buffer.put(new Integer(-1));
        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
            buffer.put(new Integer(-1));
        } finally {
            // connection stays null if Connector.open failed, and a failure while closing is
            // ignored because the result is already in the buffer.
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException ex) {
                }
            }
        }
    }
}
