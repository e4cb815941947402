/*
 * Turns the "name" string of a JSON object into parsed actions and handles one action form.
 * parseActions splits the string on ';', matches each piece against six fixed prefixes to pick a
 * type, and keeps each matched piece with its quote-stripped arguments. handleTidAction takes one
 * such result and passes on its second and third arguments only when the first is "tid".
 */
package actions;

import A0.d_2;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final
class ActionUrlParser {
    /**
     * Number of the matched prefix from the switch in parseActions. Entries with 1 are dropped
     * there, so returned entries carry 2 to 6.
     */
    public int actionType;
    /**
     * Arguments between the first '(' and the last ')', or null when either is missing or ')'
     * comes first.
     */
    public String[] actionParams;


    // Splits the "name" entry on ';' and parses every known action with its quoted arguments
    public static ArrayList parseActions(JSONObject object){
        ArrayList list = new ArrayList();
        String[] strings = null;
        if (object==null){
            return list;
        }
        // optString falls back to an empty string, so a missing name returns the empty list.
        String name = object.optString("name","");
        if (!TextUtils.isEmpty(name)&&name!=null){
            strings = name.split(";");
        }
        if (strings==null){
            return list;
        }
        int i=0;
        while (i<strings.length){
            String s = strings[i];
            int actionType;
            // The label exits with actionType set to the first matching value. An empty piece, or
            // one matching no prefix, gets 1.
            matched: {
                if (!TextUtils.isEmpty(s)){
                    int[] actionTypes = D.a_2.c(6);
                    int i2 = 0;
                    while (i2<actionTypes.length){
                        actionType = actionTypes[i2];
                        String prefix;
                        switch (actionType){
                            case 1:
                                prefix = "none";
                                break;
                            case 2:
                                prefix = "js://wappay";
                                break;
                            case 3:
                                prefix = "js://update";
                                break;
                            case 4:
                                prefix = "loc:openweb";
                                break;
                            case 5:
                                prefix = "loc:setResult";
                                break;
                            case 6:
                                prefix = "loc:exit";
                                break;
                            default:
                                throw null;
                        }
                        if (s.startsWith(prefix)){
                            break matched;
                        }
                        i2++;
                    }
                }
                actionType = 1;
            }
            if (actionType!=1){
                String url = strings[i];
                ActionUrlParser parser = new ActionUrlParser();
                parser.actionType = actionType;
                ArrayList params = new ArrayList();
                int open = url.indexOf('(');
                int close = url.lastIndexOf(')');
                String[] args;
                if (open!=-1&&close!=-1&&close>open){
                    open++;
                    // Example: "loc:setResult('a', 'b')" yields "'a', 'b'", which the
                    // quote-comma-quote pattern splits into "'a" and "b'". Removing the quotes
                    // leaves ["a","b"]. Limit -1 keeps trailing empty parts.
                    String[] parts = url.substring(open,close).split("' *, *'",-1);
                    for (String part : parts){
                        params.add(part.trim().replaceAll("'","").replaceAll("\"",""));
                    }
                    args = (String[]) params.toArray(new String[0]);
                }else {
                    args = null;
                }
                parser.actionParams = args;
                list.add(parser);
            }
            i++;
        }
        return list;
    }

    public static void handleTidAction(ActionUrlParser actionUrlParser){
        // Reads length directly, so actionParams must be non-null. Only exactly three arguments go
        // on.
        int actionCount = actionUrlParser.actionParams.length;
        if (actionCount!=3){
            return;
        }
        String key = actionUrlParser.actionParams[0];
        boolean isEqual = TextUtils.equals(key,"tid");
        if (isEqual){
            k0.a_2 tidStore = k0.a_2.a(d_2.b().a);
            String timeKey = actionUrlParser.actionParams[1];
            boolean isTimeKeyNull = TextUtils.isEmpty(timeKey);
            if (isTimeKeyNull){
                return;
            }
            String timeValue = actionUrlParser.actionParams[2];
            if (TextUtils.isEmpty(timeValue)){
                return;
            }
            // Example: arguments ["tid","k","v"] arrive here as ("k","v"). An empty key or value
            // returns earlier.
            tidStore.b(timeKey,timeValue);
        }
    }
}
