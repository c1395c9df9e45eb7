#!/usr/bin/env python3
"""Stand-in for the app's web service, a server that can't be had here.

Answers the queries the app sends to Webservice_url from webservice.json beside it, and serves the
thumbnail files in thumbs/ under /thumbs/. Start: python3 stubs/webservice.py (localhost:8089).
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE_SIZE = 3
with open(os.path.join(HERE, "webservice.json")) as f:
    DATA = json.load(f)


def with_sub_categories(category):
    subs = [c for c in DATA["categories"] if c["parent_id"] == category["id"]]
    return dict(category, Sub_category=subs)


def answer(query):
    arg = lambda name: query.get(name, [""])[0]
    do = arg("do")
    if do == "get_all_category":
        key, found = "Fetched_data", [with_sub_categories(c) for c in DATA["categories"] if c["parent_id"] == "0"]
    elif do == "get_selected_category":
        key, found = "Fetched_data", [with_sub_categories(c) for c in DATA["categories"] if c["id"] == arg("cat_id")]
    elif do == "get_video_data":
        videos = [v for v in DATA["videos"] if v["category"] == arg("category_id")]
        page = int(arg("page") or "1")
        key, found = "Video_List", videos[(page - 1) * PAGE_SIZE:page * PAGE_SIZE] if page > 0 else []
    else:
        key, found = "Fetched_data", []
    if not found:
        return {"ResponseCode": "0", "ResponseMsg": "No data found"}
    return {"ResponseCode": "1", "ResponseMsg": "Success", key: found}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/thumbs/"):
            path = os.path.join(HERE, "thumbs", os.path.basename(url.path))
            if not os.path.isfile(path):
                return self.send_error(404)
            with open(path, "rb") as f:
                self.reply(f.read(), "image/png")
        else:
            self.reply(json.dumps(answer(parse_qs(url.query))).encode(), "application/json")

    def reply(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler).serve_forever()
