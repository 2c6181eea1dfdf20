/*
 * Submits quiz answers on a background thread and puts the server's status into a ResultBuffer for
 * a QuizzConsumer to take. Each map entry becomes one question child of a questions_get request.
 * Failures take two other routes. A network error shows a retry message on the current panel, and
 * any other exception goes straight to the listener with code -1. In both cases nothing reaches
 * the buffer.
 */
package com.veltenia.brochure.network;

import com.veltenia.brochure.Labels;
import com.veltenia.cxml.MessageElement;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.MainCanvas;
import com.veltenia.net.DataReader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class QuizzProducer implements Runnable {

    /**
     * Buffer that receives the quiz status.
     */
    private ResultBuffer buffer;
    /**
     * Answers to be sent, keyed by question id.
     */
    private Hashtable answers;
    /**
     * Used only to report non-network failures; a successful result travels through the buffer
     * instead.
     */
    ResultListener listener;

    /**
     * Initializes the producer.
     *
     * @param buffer buffer that receives the quiz status.
     * @param answers answers to be sent, keyed by question id.
     * @param listener callback to monitor the changes.
     */
    public QuizzProducer(ResultBuffer buffer, Hashtable answers, ResultListener listener) {
        this.answers = answers;
        this.buffer = buffer;
        this.listener = listener;

        Thread t = new Thread(this, "QuizzProducer");
        t.start();
    }

    public void run() {

        HttpConnection connection = null;


        try {

            connection = (HttpConnection) Connector.open("http://server.example/mobile/midlet.do");
            DataOutputStream out = connection.openDataOutputStream();

            // compose quizz query
            MessageElement root = new MessageElement("questions_get");
            // Keys and values must both be Strings, or the casts below fail. Hashtable enumeration
            // order is unspecified, so the questions may be sent in any order. An empty map sends
            // a request with no questions.
            Enumeration keys = answers.keys();
            while (keys.hasMoreElements()) {
                MessageElement question = new MessageElement("question");
                String id = (String) keys.nextElement();
                String value = (String) answers.get(id);
                question.setAttribute("id", id);
                question.setAttribute("value", value);
                root.addChild(question);
            }
            // send request   
            MessageSchema.schema.write(root, out);
            out.flush();

            DataInputStream in = connection.openDataInputStream();

            // see what the response was
            root = MessageSchema.schema.read(new DataReader(in));
            // A reply without a status attribute throws here and ends up in the -1 listener call.
            // The status is wrapped in a one-element array.
            String status = root.getAttribute("status").toString();
            buffer.put(new Object[]{status});
        } catch (IOException e) {
            MainCanvas.currentPanel.showMessage(Labels.retryMessage, "", com.veltenia.midlet.Labels.okLabel, GameMidlet.margin);
        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
            listener.onResult(-1, new Object[0]);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException ex) {
                }
            }

        }

    }
}
