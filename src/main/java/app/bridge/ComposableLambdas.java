/*
 * Builds one shared a_2 wrapper per piece of screen content when the class loads. Each wrapper is
 * built from a fixed int, a content lambda taken from ActionContentLambda, DialogLambdas or
 * DeviceScreenSlots, and false. The class is abstract and has only static fields, so callers read
 * these wrappers directly. Reading the static fields of those three holders loads each holder
 * class first if it is not yet loaded.
 */
package app.bridge;

import R.a_2;

public abstract class ComposableLambdas {
    public static final a_2 cancelPinButton;

    public static final a_2 forgotPinButton;

    public static final a_2 resetButton;

    public static final a_2 cancelTextButton;

    public static final a_2 forgotPinDialog;

    public static final a_2 resetPinDialog;
    static {
        // Every wrapper here and below passes false as its third argument. Only the int and the
        // content differ.
        cancelPinButton = new a_2(-1326787251, ActionContentLambda.CancelPinButton, false);
        forgotPinButton = new a_2(1682721348, ActionContentLambda.ForgotPinButton, false);
        resetButton = new a_2(82912485, ActionContentLambda.ResetButton, false);
        cancelTextButton = new a_2(-623684121, ActionContentLambda.CancelTextButton, false);
        // forgotPinDialog wraps DialogLambdas index 0, the translated "Forgot PIN?" text.
        // resetPinDialog wraps index 1, the reset hint drawn by BridgeUi.HintText.
        forgotPinDialog = new a_2(-1589478164, DialogLambdas.forgotPin, false);
        resetPinDialog = new a_2(204707181, DialogLambdas.resetPin, false);
    }

    /**
     * Each of these is named after the content it wraps.
     */
    public static final a_2 startChip = new a_2(1406972820, ActionContentLambda.StartChip, false);
    public static final a_2 replaceButton = new a_2(-231267708, ActionContentLambda.ReplaceButton, false);
    public static final a_2 cancelProButton = new a_2(-1114776698, ActionContentLambda.CancelProButton, false);
    /**
     * Wraps DialogLambdas index 15, which draws the translated "Replace the oldest?" text.
     */
    public static final a_2 replaceOldestText = new a_2(-143501685, DialogLambdas.replaceOldestText, false);
    public static final a_2 pairFallbackChip = new a_2(588356857, ActionContentLambda.PairFallbackChip, false);
    /**
     * This field and the three after it take their content from DeviceScreenSlots. So do the later
     * fields from receivedFilesHint through emptyContent, except endRoomText and deleteAllText.
     */
    public static final a_2 noDeviceHeader = new a_2(-779873568, DeviceScreenSlots.noDeviceHeader, false);
    public static final a_2 freePlanNote = new a_2(2077027516, DeviceScreenSlots.freePlanNote, false);
    public static final a_2 linkAllDevicesChip = new a_2(1889593859, DeviceScreenSlots.linkAllDevicesChip, false);
    public static final a_2 nearbyDevicesSection = new a_2(-1090183320, DeviceScreenSlots.nearbyDevicesSection, false);
    public static final a_2 pairChip = new a_2(1318647051, ActionContentLambda.PairChip, false);
    public static final a_2 pairTextButton = new a_2(-1598481014, ActionContentLambda.PairTextButton, false);
    public static final a_2 cancelPairButton = new a_2(773235852, ActionContentLambda.CancelPairButton, false);
    /**
     * enterCode, pinMask and nameLabel wrap DialogLambdas indices 2, 3 and 4. Index 3 draws its
     * literal mask without translation.
     */
    public static final a_2 enterCode = new a_2(-1087135087, DialogLambdas.enterCode, false);
    public static final a_2 pinMask = new a_2(490211841, DialogLambdas.pinMask, false);
    public static final a_2 nameLabel = new a_2(367227217, DialogLambdas.nameLabel, false);
    public static final a_2 sendClipboardChip = new a_2(849906725, ActionContentLambda.SendClipboardChip, false);
    public static final a_2 helpButton = new a_2(-1973030834, ActionContentLambda.HelpButton, false);
    public static final a_2 showWelcomeGuideButton = new a_2(-1091359753, ActionContentLambda.ShowWelcomeGuideButton, false);
    public static final a_2 moveProChip = new a_2(-627831114, ActionContentLambda.MoveProChip, false);
    public static final a_2 removeProPhoneButton = new a_2(-624711955, ActionContentLambda.RemoveProPhoneButton, false);
    public static final a_2 checkNowChip = new a_2(-1216007713, ActionContentLambda.CheckNowChip, false);
    public static final a_2 removeProPhoneTextButton = new a_2(1781504086, ActionContentLambda.RemoveProPhoneTextButton, false);
    public static final a_2 getProChip = new a_2(-241569793, ActionContentLambda.GetProChip, false);
    public static final a_2 haveKeyButton = new a_2(-831510026, ActionContentLambda.HaveKeyButton, false);
    /**
     * proKeyLabel and keyTemplate wrap indices 5 and 6. moveCodeLabel and fullTemplate, a few
     * lines down, wrap 7 and 8. Indices 6 and 8 draw untranslated literals.
     */
    public static final a_2 proKeyLabel = new a_2(-1142148178, DialogLambdas.proKeyLabel, false);
    public static final a_2 keyTemplate = new a_2(-2004452339, DialogLambdas.keyTemplate, false);
    public static final a_2 turnOnProChip = new a_2(1490182234, ActionContentLambda.TurnOnProChip, false);
    public static final a_2 moveCodeLabel = new a_2(913148453, DialogLambdas.moveCodeLabel, false);
    public static final a_2 fullTemplate = new a_2(1167537860, DialogLambdas.fullTemplate, false);
    public static final a_2 claimChip = new a_2(846937041, ActionContentLambda.ClaimChip, false);
    public static final a_2 removeButton = new a_2(1364637605, ActionContentLambda.RemoveButton, false);
    public static final a_2 cancelRemoveButton = new a_2(441470179, ActionContentLambda.CancelRemoveButton, false);
    /**
     * removeProText wraps index 9, a translated title. freeDeviceText wraps index 10, a hint drawn
     * through BridgeUi.HintText.
     */
    public static final a_2 removeProText = new a_2(1135191422, DialogLambdas.removeProText, false);
    public static final a_2 freeDeviceText = new a_2(-1473875939, DialogLambdas.freeDeviceText, false);
    public static final a_2 useThisOneChip = new a_2(1760557269, ActionContentLambda.UseThisOneChip, false);
    /**
     * moreMenuIcon wraps index 11, the cached vector with the "More" description. sendFilesLabel
     * wraps index 12, a translated label. Index 11 needs AppViewModel.instance to be set when it
     * draws.
     */
    public static final a_2 moreMenuIcon = new a_2(-775235241, DialogLambdas.moreMenuIcon, false);
    public static final a_2 sendFilesLabel = new a_2(1831482191, DialogLambdas.sendFilesLabel, false);
    /**
     * Wraps index 13, which draws the icon from a_2.u() with no description instead of text.
     */
    public static final a_2 roomDialog = new a_2(510864300, DialogLambdas.roomDialog, false);
    /**
     * unpairLabel wraps index 14, the "Unpair" text in the theme's danger color. pairingIcon wraps
     * index 16, an icon from a_2.o() in that same color. Both throw when AppViewModel.instance is
     * null.
     */
    public static final a_2 unpairLabel = new a_2(-495901832, DialogLambdas.unpairLabel, false);
    public static final a_2 pairingIcon = new a_2(1700624533, DialogLambdas.pairingIcon, false);
    public static final a_2 unpairButton = new a_2(-735344095, ActionContentLambda.UnpairButton, false);
    public static final a_2 cancelUnpairButton = new a_2(126489507, ActionContentLambda.CancelUnpairButton, false);
    /**
     * stopText wraps index 17, the hint about pairing again. searchLabel, searchIcon and closeIcon
     * wrap 18, 19 and 20; closeIcon draws its vector with the "Delete" description.
     */
    public static final a_2 stopText = new a_2(887127209, DialogLambdas.stopText, false);
    public static final a_2 searchLabel = new a_2(828801760, DialogLambdas.searchLabel, false);
    public static final a_2 searchIcon = new a_2(317789601, DialogLambdas.searchIcon, false);
    public static final a_2 closeIcon = new a_2(-451360418, DialogLambdas.closeIcon, false);
    public static final a_2 sendFilesChip = new a_2(856896317, ActionContentLambda.SendFilesChip, false);
    public static final a_2 inProgressItem = new a_2(-1223122222, ActionContentLambda.InProgressItem, false);
    public static final a_2 recentItem = new a_2(1514655406, ActionContentLambda.RecentItem, false);
    public static final a_2 receivedFilesHint = new a_2(245819593, DeviceScreenSlots.receivedFilesHint, false);
    public static final a_2 showReceivedFilesButton = new a_2(1139016428, DeviceScreenSlots.showReceivedFilesButton, false);
    public static final a_2 startRoomChip = new a_2(-2125885903, DeviceScreenSlots.startRoomChip, false);
    public static final a_2 addPhotosChip = new a_2(1113572012, DeviceScreenSlots.addPhotosChip, false);
    public static final a_2 saveAllChip = new a_2(1858004387, DeviceScreenSlots.saveAllChip, false);
    public static final a_2 endRoomButton = new a_2(-1830328897, DeviceScreenSlots.endRoomButton, false);
    public static final a_2 inRoomHeader = new a_2(740649583, DeviceScreenSlots.inRoomHeader, false);
    public static final a_2 endRoomConfirmButton = new a_2(-2060407572, DeviceScreenSlots.endRoomConfirmButton, false);
    public static final a_2 cancelButton = new a_2(1195975150, DeviceScreenSlots.cancelButton, false);
    /**
     * endRoomText wraps index 21. deleteAllText wraps index 22, which falls to the default case:
     * the hint about guests and deleted photos, drawn by BridgeUi.HintText.
     */
    public static final a_2 endRoomText = new a_2(1781068531, DialogLambdas.endRoomText, false);
    public static final a_2 deleteAllText = new a_2(1261776244, DialogLambdas.deleteAllText, false);
    public static final a_2 splitBillChip = new a_2(-321980969, DeviceScreenSlots.splitBillChip, false);
    public static final a_2 emptyContent = new a_2(-1071499288, DeviceScreenSlots.emptyContent, false);
}
