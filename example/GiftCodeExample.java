// Example caller of the library: checks a gift code, then claims it.
import com.obrator.giftcode.model.GiftCodeInbound;
import com.obrator.giftcode.model.GiftCodeOption;
import com.obrator.giftcode.model.GiftCodeOutbound;
import com.obrator.giftcode.service.GiftCodeHelper;
import com.obrator.support.JsonService;

public class GiftCodeExample {

    public static void main(String[] args) throws Exception {
        // Arguments: host, port, game id, secret key, auth token, code
        GiftCodeOption option = new GiftCodeOption(args[0], Integer.parseInt(args[1]), 1, Integer.parseInt(args[2]), args[3]);
        GiftCodeHelper helper = new GiftCodeHelper(option, new JsonService());

        // The 1 is sent as auth_provider and is the first part of the signed text.
        GiftCodeInbound giftCode = new GiftCodeInbound(1, args[4]);
        giftCode.setCode(args[5]);

        GiftCodeOutbound check = helper.checkGiftCode(giftCode);
        System.out.println("check " + check.getCode() + " " + check.getData());
        GiftCodeOutbound claim = helper.claimGiftCode(giftCode);
        System.out.println("claim " + claim.getCode() + " " + claim.getData());
    }
}
