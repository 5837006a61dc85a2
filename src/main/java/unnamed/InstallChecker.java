/*
 * Runs a one-shot background check against a remote HTTP endpoint. run() builds an id from the hex
 * digest of a stored key and sends it with the encoded user name; after the first run it also
 * sends the stored value at slot 26 as a nocache parameter. The '|'-separated reply sets the
 * AppState message and slots 233 and 234 of CodeTable. When slot 234 changes,
 * AppState.notifyUpdate is called with the new slot 233 value. The connection and stream are
 * fields so the finally block can close whichever one was opened.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import multime.MultiME;

final class InstallChecker extends Thread{


    private HttpConnection connection;

    private InputStream input;

    private String response;

    private final AppState appState;

    static {
        MultiME.classLoaded("w");
    }

    InstallChecker(AppState anAppState){
        appState = anAppState;


    }
    public final void run(){
        try {
            // Slot 26 holding "-1" marks the first run, which selects both the URL form and the
            // reply layout used below.
            boolean firstRun = CodeTable.getString(26).equals("-1");
            StringBuffer id = new StringBuffer();
            byte key[] = TextUtil.toBytes(CodeTable.getString(254));
            byte digest[] = TextUtil.digest(key);
            // hex string of the digest, two digits per byte
            for (int i = 0; i < digest.length; i++) {
                String hex = Integer.toHexString(digest[i] & 0xff);
                // Pads single-digit values, e.g. 0x0a gives "a", which becomes "0a", so every byte
                // adds exactly two characters.
                id.append((hex.length() != 1 ? "" : "0") + hex);
            }

            String user = CodeTable.getString(231);
            // An empty stored user is sent as "-1" rather than as an empty parameter.
            if (user.equals("")) {
                user = "-1";
            }
            user = TextUtil.encode(user);
            if (firstRun) {
                connection = (HttpConnection) Connector.open(new StringBuffer().append("http://checkin.example/smaper_checkinstall1.php?os=java&version=Smaper%20v1.07j&resolution=8&smapeuser=").append(user).append("&id=").append(id.toString()).toString());
            } else
            {
                connection = (HttpConnection) Connector.open(new StringBuffer().append("http://checkin.example/smaper_checkinstall1.php?os=java&version=Smaper%20v1.07j&resolution=8&smapeuser=").append(user).append("&nocache=").append(CodeTable.getString(26)).append("&id=").append(id.toString()).toString());
            }
            // Any status other than 200 becomes an exception, so it is handled like a network
            // failure and nothing is stored.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException();
            }
            input = connection.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte buffer[] = new byte[256];
            int count;
            // Reads in 256-byte chunks until end of stream, because the reply length is not known
            // in advance.
            while ((count = input.read(buffer, 0, buffer.length)) != -1) {
                bytes.write(buffer, 0, count);
            }
            response = new String(bytes.toByteArray());
            String fields[] = TextUtil.split(response, '|');
            // A first-run reply needs four fields (slot 26 value, message, slot 233 value, slot
            // 234 value); later replies need three. A shorter reply is rejected before any state
            // is written.
            if (fields.length < (firstRun ? 4 : 3)) {
                throw new IOException();
            }
            boolean newVersion = false;
            // a first-run reply carries an extra leading field stored at 26
            if (!firstRun) {
                AppState.message = fields[0];
                // The comparison must run before setString overwrites slot 234, or a change would
                // never be detected.
                if (!CodeTable.getString(234).equals(fields[2])) {
                    newVersion = true;
                }
                CodeTable.setString(234, fields[2]);
                CodeTable.setString(233, fields[1]);
            } else {
                AppState.message = fields[1];
                if (!CodeTable.getString(234).equals(fields[3])) {
                    newVersion = true;
                }
                CodeTable.setString(26, fields[0]);
                CodeTable.setString(234, fields[3]);
                CodeTable.setString(233, fields[2]);
            }
            if (newVersion) {
                AppState.notifyUpdate(CodeTable.getString(233));

                return;
            }
        }
        catch(Exception ex){

        }
        finally {
            // Runs on success, failure and the early return, closing the stream before the
            // connection; errors while closing are ignored.
            try {
                if (input != null) {
                    input.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (IOException ex) {
            }
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("w");
    }

    public static void staticSuperCleaningRoutine() {}


}
