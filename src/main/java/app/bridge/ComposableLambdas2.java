package app.bridge;

/**
 * Shared wrappers built once when the class is initialized and then reused by every caller. Each
 * pairs a fixed number with content from ActionContentLambda, DialogLambdas or DeviceScreenSlots
 * and passes false last, where ScreenLazyList builds its own wrappers on each call with true.
 */
public abstract class ComposableLambdas2 {
    /**
     * Field names count up in declaration order and say nothing about their content; callers use
     * the exact names, so renaming or renumbering breaks them.
     */
    public static final R.a_2 lambda1 = new R.a_2(1406972820, ActionContentLambda.StartChip, false);
    public static final R.a_2 lambda2 = new R.a_2(-231267708, ActionContentLambda.ReplaceButton, false);
    public static final R.a_2 lambda3 = new R.a_2(-1114776698, ActionContentLambda.CancelProButton, false);
    public static final R.a_2 lambda4 = new R.a_2(-143501685, DialogLambdas.replaceOldestText, false);
    public static final R.a_2 lambda5 = new R.a_2(588356857, ActionContentLambda.PairFallbackChip, false);
    /**
     * ScreenLazyList adds this only when its peer list is empty.
     */
    public static final R.a_2 lambda6 = new R.a_2(-779873568, DeviceScreenSlots.noDeviceHeader, false);
    /**
     * ScreenLazyList adds this once, above the peer rows, when any peer needs throttling.
     */
    public static final R.a_2 lambda7 = new R.a_2(2077027516, DeviceScreenSlots.freePlanNote, false);
    public static final R.a_2 lambda8 = new R.a_2(1889593859, DeviceScreenSlots.linkAllDevicesChip, false);
    /**
     * Heading ScreenLazyList places above its single DeviceListContent row when its extra list is
     * non-empty.
     */
    public static final R.a_2 lambda9 = new R.a_2(-1090183320, DeviceScreenSlots.nearbyDevicesSection, false);
    public static final R.a_2 lambda10 = new R.a_2(1318647051, ActionContentLambda.PairChip, false);
    public static final R.a_2 lambda11 = new R.a_2(-1598481014, ActionContentLambda.PairTextButton, false);
    public static final R.a_2 lambda12 = new R.a_2(773235852, ActionContentLambda.CancelPairButton, false);
    public static final R.a_2 lambda13 = new R.a_2(-1087135087, DialogLambdas.enterCode, false);
    public static final R.a_2 lambda14 = new R.a_2(490211841, DialogLambdas.pinMask, false);
    public static final R.a_2 lambda15 = new R.a_2(367227217, DialogLambdas.nameLabel, false);
    public static final R.a_2 lambda16 = new R.a_2(849906725, ActionContentLambda.SendClipboardChip, false);
    public static final R.a_2 lambda17 = new R.a_2(-1973030834, ActionContentLambda.HelpButton, false);
    public static final R.a_2 lambda18 = new R.a_2(-1091359753, ActionContentLambda.ShowWelcomeGuideButton, false);
    public static final R.a_2 lambda19 = new R.a_2(-627831114, ActionContentLambda.MoveProChip, false);
    public static final R.a_2 lambda20 = new R.a_2(-624711955, ActionContentLambda.RemoveProPhoneButton, false);
    public static final R.a_2 lambda21 = new R.a_2(-1216007713, ActionContentLambda.CheckNowChip, false);
    public static final R.a_2 lambda22 = new R.a_2(1781504086, ActionContentLambda.RemoveProPhoneTextButton, false);
    public static final R.a_2 lambda23 = new R.a_2(-241569793, ActionContentLambda.GetProChip, false);
    public static final R.a_2 lambda24 = new R.a_2(-831510026, ActionContentLambda.HaveKeyButton, false);
    public static final R.a_2 lambda25 = new R.a_2(-1142148178, DialogLambdas.proKeyLabel, false);
    public static final R.a_2 lambda26 = new R.a_2(-2004452339, DialogLambdas.keyTemplate, false);
    public static final R.a_2 lambda27 = new R.a_2(1490182234, ActionContentLambda.TurnOnProChip, false);
    public static final R.a_2 lambda28 = new R.a_2(913148453, DialogLambdas.moveCodeLabel, false);
    public static final R.a_2 lambda29 = new R.a_2(1167537860, DialogLambdas.fullTemplate, false);
    public static final R.a_2 lambda30 = new R.a_2(846937041, ActionContentLambda.ClaimChip, false);
    /**
     * Button content for ActionButtonContent kind 1, whose click runs ActionCallback kind 5.
     */
    public static final R.a_2 lambda31 = new R.a_2(1364637605, ActionContentLambda.RemoveButton, false);
    public static final R.a_2 lambda32 = new R.a_2(441470179, ActionContentLambda.CancelRemoveButton, false);
    public static final R.a_2 lambda33 = new R.a_2(1135191422, DialogLambdas.removeProText, false);
    public static final R.a_2 lambda34 = new R.a_2(-1473875939, DialogLambdas.freeDeviceText, false);
    public static final R.a_2 lambda35 = new R.a_2(1760557269, ActionContentLambda.UseThisOneChip, false);
    public static final R.a_2 lambda36 = new R.a_2(-775235241, DialogLambdas.moreMenuIcon, false);
    public static final R.a_2 lambda37 = new R.a_2(1831482191, DialogLambdas.sendFilesLabel, false);
    public static final R.a_2 lambda38 = new R.a_2(510864300, DialogLambdas.roomDialog, false);
    public static final R.a_2 lambda39 = new R.a_2(-495901832, DialogLambdas.unpairLabel, false);
    public static final R.a_2 lambda40 = new R.a_2(1700624533, DialogLambdas.pairingIcon, false);
    public static final R.a_2 lambda41 = new R.a_2(-735344095, ActionContentLambda.UnpairButton, false);
    public static final R.a_2 lambda42 = new R.a_2(126489507, ActionContentLambda.CancelUnpairButton, false);
    public static final R.a_2 lambda43 = new R.a_2(887127209, DialogLambdas.stopText, false);
    public static final R.a_2 lambda44 = new R.a_2(828801760, DialogLambdas.searchLabel, false);
    public static final R.a_2 lambda45 = new R.a_2(317789601, DialogLambdas.searchIcon, false);
    public static final R.a_2 lambda46 = new R.a_2(-451360418, DialogLambdas.closeIcon, false);
    public static final R.a_2 lambda47 = new R.a_2(856896317, ActionContentLambda.SendFilesChip, false);
    /**
     * Heading ScreenLazyList adds above the extra rows, only when that list is non-empty.
     */
    public static final R.a_2 lambda48 = new R.a_2(-1223122222, ActionContentLambda.InProgressItem, false);
    /**
     * Heading ScreenLazyList always adds above the entries list.
     */
    public static final R.a_2 lambda49 = new R.a_2(1514655406, ActionContentLambda.RecentItem, false);
    /**
     * Added by ScreenLazyList only when its entries list is empty.
     */
    public static final R.a_2 lambda50 = new R.a_2(245819593, DeviceScreenSlots.receivedFilesHint, false);
    public static final R.a_2 lambda51 = new R.a_2(1139016428, DeviceScreenSlots.showReceivedFilesButton, false);
    public static final R.a_2 lambda52 = new R.a_2(-2125885903, DeviceScreenSlots.startRoomChip, false);
    public static final R.a_2 lambda53 = new R.a_2(1113572012, DeviceScreenSlots.addPhotosChip, false);
    public static final R.a_2 lambda54 = new R.a_2(1858004387, DeviceScreenSlots.saveAllChip, false);
    public static final R.a_2 lambda55 = new R.a_2(-1830328897, DeviceScreenSlots.endRoomButton, false);
    public static final R.a_2 lambda56 = new R.a_2(740649583, DeviceScreenSlots.inRoomHeader, false);
    /**
     * Button content for ActionButtonContent's default kind, whose click runs ActionCallback's
     * default branch.
     */
    public static final R.a_2 lambda57 = new R.a_2(-2060407572, DeviceScreenSlots.endRoomConfirmButton, false);
    public static final R.a_2 lambda58 = new R.a_2(1195975150, DeviceScreenSlots.cancelButton, false);
    public static final R.a_2 lambda59 = new R.a_2(1781068531, DialogLambdas.endRoomText, false);
    public static final R.a_2 lambda60 = new R.a_2(1261776244, DialogLambdas.deleteAllText, false);
    public static final R.a_2 lambda61 = new R.a_2(-321980969, DeviceScreenSlots.splitBillChip, false);
    public static final R.a_2 lambda62 = new R.a_2(-1071499288, DeviceScreenSlots.emptyContent, false);
}
