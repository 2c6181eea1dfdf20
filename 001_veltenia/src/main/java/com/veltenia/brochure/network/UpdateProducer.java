/*
 * Asks the server, on a background thread started by the constructor, about an update for an
 * application build, and passes the answer to a ResultBuffer as a LabelPair. run sends an
 * updateget element holding the app id, the build id and a BlackBerry flag. It reads the reply's
 * jad and buildid values into the pair's name and label. When an exception is caught, an empty
 * LabelPair is put instead.
 */
package com.veltenia.brochure.network;

import com.veltenia.brochure.LabelPair;
import com.veltenia.cxml.MessageElement;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.net.DataReader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class UpdateProducer implements Runnable {

    private ResultBuffer buffer;
    private String appId;
    private String buildId;

    public UpdateProducer(ResultBuffer buffer, String appId, String buildId) {
        this.buffer = buffer;
        this.appId = appId;
        this.buildId = buildId;

        // All fields are assigned before the thread starts, since run reads them.
        Thread t = new Thread(this, "UpdateProducer");
        t.start();
    }

    public void run() {
        HttpConnection connection = null;
        try {
            connection = (HttpConnection) Connector.open("http://server.example/mobile/midlet.do");
            DataOutputStream out = connection.openDataOutputStream();
            // compose update query
            MessageElement root = new MessageElement("updateget");
            root.addChild(new MessageElement("appid").setValue(appId));
            root.addChild(new MessageElement("buildid").setValue(buildId));
            // The flag is sent as the string form of isBlackBerry's result.
            root.addChild(new MessageElement("bb").setValue(String.valueOf(GameMidlet.isBlackBerry())));

            // send request   
            MessageSchema.schema.write(root, out);
            out.flush();

            DataInputStream in = connection.openDataInputStream();

            // see what the response was
            root = MessageSchema.schema.read(new DataReader(in));
            // Both casts expect String values; another type falls through to the generic catch and
            // yields an empty pair.
            String jad = (String) root.getChild("jad").getValue();
            String newBuildId = (String) root.getChild("buildid").getValue();

            LabelPair pair = new LabelPair();
            pair.setName(jad);
            pair.setLabel(newBuildId);
            // put the response in the buffer so the consumer can take it
            buffer.put(pair);

        } catch (IOException e) {
            // put empty response
            buffer.put(new LabelPair());
        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
            buffer.put(new LabelPair());
        } finally {
            // connection is null only if Connector.open failed; close errors are ignored because
            // the buffer already holds a result.
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException ex) {
                }
            }
        }
    }
}
